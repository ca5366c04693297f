/*
 * Shows a splash screen and, when online updates are enabled, brings the local content database up
 * to date before opening MainActivity. onCreate reads the stored versions on a worker thread,
 * sends them to the update endpoint, and hands a successful reply to updateDatabase. A failed call
 * or an empty reply goes straight to MainActivity. updateDatabase runs on a background executor
 * and sorts the reply's content entries by kind. It writes chapters, topics, videos, gate
 * questions and books in that order, counts each write that reports success in updated_data, and
 * carries the stored topic and gate favorites over onto the incoming rows.
 */
package com.quarovik.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quarovik.Api.ApiClient;
import com.quarovik.Api.ApiRoutes;
import com.quarovik.DB.DB_Chapters;
import com.quarovik.DB.DB_Gate;
import com.quarovik.DB.DB_Versions;
import com.quarovik.Helpers.Constant;
import com.quarovik.Helpers.Helper;
import com.quarovik.MainActivity;
import com.quarovik.Model.ChapterModel;
import com.quarovik.Model.GateModel;
import com.quarovik.Model.ReferenceBookModel;
import com.quarovik.Model.TopicsModel;
import com.quarovik.Model.UpdateModel;
import com.quarovik.Model.VersionModel;
import com.quarovik.Model.VideoModel;
import com.quarovik.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * Versions of each content kind stored locally; loadDbVersion fills it before the update
     * request reads its six getters.
     */
    private VersionModel dbVersion;
    /**
     * Progress area that the update runnable makes visible once updating starts.
     */
    private LinearLayout updateContainer;
    /**
     * Server rows for each kind from the latest reply, kept in fields that the worker-thread
     * lambdas read when they write the rows to the database.
     */
    private List<ChapterModel> chapterModelList;
    private List<TopicsModel> topicsModelList;
    private List<VideoModel> videoModelList;
    private List<GateModel> gateModelList;
    private List<ReferenceBookModel> referenceBookModelList;
    /**
     * Count of kinds whose database write reported success; it is compared with
     * total_update_length to decide whether to open MainActivity.
     */
    private int updated_data = 0;
    /**
     * Number of content entries in the update reply, taken from getContent().size().
     */
    private int total_update_length;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        updateContainer = findViewById(R.id.splash_linear_updatecontainer);
        // With the update setting on, asks the server for content newer than the database's
        // versions and applies it through updateDatabase, which then opens MainActivity; a failed
        // call opens MainActivity at once.
        if (Constant.API_UPDATE_ONLINE) {
            // The version read runs on its own thread, but join waits for it, so dbVersion is set
            // before the request below reads it.
            Thread versionThread = new Thread(this::loadDbVersion);
            versionThread.start();
            try {
                versionThread.join();
            } catch (InterruptedException i) {
                i.printStackTrace();
            }
            // Sends the six stored versions as arguments; enqueue makes the request asynchronous,
            // so the callback arrives after onCreate has returned.
            ApiClient.getUpdateApiClient().create(ApiRoutes.class).checkUpdate(dbVersion.getChapterVersion(),
                    dbVersion.getSubChapterVersion(), dbVersion.getVideosVersion(), dbVersion.getGateQuestionVersion(),
                    dbVersion.getInterviewQuestionVersion(), dbVersion.getBookVersion()).enqueue(new Callback<UpdateModel>() {
                @Override
                public void onResponse(Call<UpdateModel> call, Response<UpdateModel> response) {
                    // Only a successful status with a parsed body is applied; an error status or
                    // an empty body is handled like a network failure.
                    if (response.isSuccessful() && response.body() != null) {
                        updateDatabase(response.body());
                    } else {
                        Helper.changeActivity(SplashActivity.this, MainActivity.class);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<UpdateModel> call, Throwable t) {
                    Helper.changeActivity(SplashActivity.this, MainActivity.class);
                    finish();
                }
            });
            // Returning here keeps the delayed fallback below from also starting MainActivity.
            return;
        }
        // Otherwise waits 3 seconds off the UI thread and then opens MainActivity.
        new Thread(() -> {
            try {
                Thread.sleep(3000);
                Helper.changeActivity(this,MainActivity.class);
                finish();
            }
            catch(InterruptedException i){
                i.printStackTrace();
            }
        }).start();
    }
    /**
     * Reads the locally stored database version into dbVersion, which onCreate sends to the
     * update server.
     */
    private void loadDbVersion(){
        dbVersion = new DB_Versions(this).getDBVersion();
    }
    /**
     * Applies an update reply on a background executor and then opens MainActivity; when the reply
     * has no content list it only pauses briefly and leaves.
     */
    private void updateDatabase(UpdateModel model){
        Runnable updateRunnable = () -> {
            // The runnable runs off the UI thread, so the visibility change is posted back with
            // runOnUiThread.
            runOnUiThread(()-> updateContainer.setVisibility(View.VISIBLE));
            if(model.getContent() != null){
                List<String> kindList = new ArrayList<>();
                List<Integer> positionList = new ArrayList<>();
                List<Integer> versionList = new ArrayList<>();
                // Counts content entries, not kinds. Each entry adds one row per present kind, in
                // the order video, chapter, topic, gate, book. Example: entry 0 with videos and
                // chapters and entry 1 with gate give total 2, kindList [video, chapter, gate] and
                // positionList [0, 0, 1].
                total_update_length = model.getContent().size();
                for(int i = 0;i<model.getContent().size();i++){
                    // A kind is listed only when it is present and its success flag is true;
                    // absent or unsuccessful kinds are skipped.
                    if(model.getContent().get(i).getVideos() != null && model.getContent().get(i).getVideos().getSuccess()){
                        // kindList, positionList and versionList grow together, so one index
                        // names a kind, the content entry it came from and its version.
                        kindList.add(kindList.size(),"video");
                        positionList.add(positionList.size(),i);
                        versionList.add(versionList.size(),model.getContent().get(i).getVideos().getVersion());
                    }
                    if(model.getContent().get(i).getChapters() != null && model.getContent().get(i).getChapters().getSuccess()){
                        kindList.add(kindList.size(),"chapter");
                        positionList.add(positionList.size(),i);
                        versionList.add(versionList.size(),model.getContent().get(i).getChapters().getVersion());
                    }
                    if(model.getContent().get(i).getTopics() != null && model.getContent().get(i).getTopics().getSuccess()){
                        kindList.add(kindList.size(),"topic");
                        positionList.add(positionList.size(),i);
                        versionList.add(versionList.size(),model.getContent().get(i).getTopics().getVersion());
                    }
                    if(model.getContent().get(i).getGate() != null && model.getContent().get(i).getGate().getSuccess()){
                        kindList.add(kindList.size(),"gate");
                        positionList.add(positionList.size(),i);
                        versionList.add(versionList.size(),model.getContent().get(i).getGate().getVersion());
                    }
                    if(model.getContent().get(i).getBooks() != null && model.getContent().get(i).getBooks().getSuccess()){
                        kindList.add(kindList.size(),"book");
                        positionList.add(positionList.size(),i);
                        versionList.add(versionList.size(),model.getContent().get(i).getBooks().getVersion());
                    }
                }
                // indexOf finds the first chapter row, so if several entries carry chapters only
                // the first one is written.
                if(kindList.contains("chapter")) {
                    int idx = kindList.indexOf("chapter");
                    if (model.getContent().get(positionList.get(idx)).getChapters() != null && model.getContent().get(positionList.get(idx)).getChapters().getSuccess()) {
                        if (model.getContent().get(positionList.get(idx)).getChapters().getSuccess()) {
                            chapterModelList = model.getContent().get(positionList.get(idx)).getChapters().getData();
                            // Takes the version from versionList at the same index; the other
                            // kinds read it from the model, which holds the same value.
                            int version = versionList.get(idx);
                            // One-element array, so the lambda can set a result that this thread
                            // reads after join.
                            boolean[] updated_chapter = {false};
                            // Started and joined at once, so the write finishes before the next
                            // kind begins; the five kinds are written one after another, never in
                            // parallel.
                            Thread chapterUpdate = new Thread(() -> {
                                updated_chapter[0] = DB_Versions.updateDB_chapters(chapterModelList, SplashActivity.this, version);
                            });
                            chapterUpdate.start();
                            try {
                                chapterUpdate.join();
                            } catch (InterruptedException i) {
                                i.printStackTrace();
                            }
                            // Only writes that DB_Versions reports as done are counted.
                            if (updated_chapter[0]) {
                                updated_data++;
                            }
                        }
                    }
                }
                if(kindList.contains("topic")){
                    int idx = kindList.indexOf("topic");
                    if(model.getContent().get(positionList.get(idx)).getTopics() != null && model.getContent().get(positionList.get(idx)).getTopics().getSuccess()){
                        if(model.getContent().get(positionList.get(idx)).getTopics().getSuccess()){
                            topicsModelList = model.getContent().get(positionList.get(idx)).getTopics().getData();
                            int version = model.getContent().get(positionList.get(idx)).getTopics().getVersion();
                            boolean[] updated_topics = {false};
                            // Favorites are read from the local database before the topic rows are
                            // replaced, so the marks can be copied onto the new rows.
                            List<TopicsModel> favoriteTopics[] = new List[]{new ArrayList<>()};
                            Thread getFavoriteTopics = new Thread(() -> {
                                DB_Chapters dbhelper = new DB_Chapters(SplashActivity.this);
                                favoriteTopics[0] = dbhelper.getFavoriteTopics();
                            });
                            getFavoriteTopics.start();
                            try {
                                getFavoriteTopics.join();
                            }
                            catch(InterruptedException i){
                                i.printStackTrace();
                            }
                            // Every incoming topic starts unfavorited. The loop below sets the
                            // flag to 1 where a stored favorite has the same sub-chapter name;
                            // matching is by name alone.
                            for(int i = 0;i<topicsModelList.size();i++){
                                topicsModelList.get(i).setIsFavorite(0);
                            }
                            if (favoriteTopics[0].size() > 0){
                                for(int i = 0;i<topicsModelList.size();i++){
                                    for(int j = 0;j<favoriteTopics[0].size();j++){
                                        if(topicsModelList.get(i).getSubChapterName().equals(favoriteTopics[0].get(j).getSubChapterName())){
                                            topicsModelList.get(i).setIsFavorite(1);
                                            // break stops at the first match, so each topic is
                                            // marked at most once.
                                            break;
                                        }
                                    }
                                }
                            }
                            // Writes the topic rows with the favorite flags already set on them.
                            Thread topicsUpdate = new Thread(()->{
                                updated_topics[0] = DB_Versions.updateDB_sub_chapter(topicsModelList,SplashActivity.this,version);
                            });
                            topicsUpdate.start();
                            try{
                                topicsUpdate.join();
                            }
                            catch(InterruptedException i){
                                i.printStackTrace();
                            }
                            if(updated_topics[0]){
                                updated_data++;
                            }
                        }
                    }
                }
                if(kindList.contains("video")){
                    int idx = kindList.indexOf("video");
                    if(model.getContent().get(positionList.get(idx)).getVideos() != null && model.getContent().get(positionList.get(idx)).getVideos().getSuccess()){
                        if(model.getContent().get(positionList.get(idx)).getVideos().getSuccess()){
                            videoModelList = model.getContent().get(positionList.get(idx)).getVideos().getData();
                            int version = model.getContent().get(positionList.get(idx)).getVideos().getVersion();
                            boolean[] updated_videos = {false};
                            Thread videoUpdate = new Thread(() -> {
                                updated_videos[0] = DB_Versions.updateDB_videos(videoModelList,SplashActivity.this,version);
                            });
                            videoUpdate.start();
                            try{
                                videoUpdate.join();
                            }
                            catch(InterruptedException i){
                                i.printStackTrace();
                            }
                            if(updated_videos[0]){
                                updated_data++;
                            }
                        }
                    }
                }
                if(kindList.contains("gate")){
                    int idx = kindList.indexOf("gate");
                    if(model.getContent().get(positionList.get(idx)).getGate() != null && model.getContent().get(positionList.get(idx)).getGate().getSuccess()){
                        if(model.getContent().get(positionList.get(idx)).getGate().getSuccess()){
                            gateModelList = model.getContent().get(positionList.get(idx)).getGate().getData();
                            int version = model.getContent().get(positionList.get(idx)).getGate().getVersion();
                            boolean[] updated_gate = {false};
                            List<GateModel> favoriteQuestions[] = new List[]{new ArrayList<>()};
                            Thread getGateFavorite = new Thread(() -> {
                                // Inside this lambda, this still refers to the activity.
                                DB_Gate dbhelper = new DB_Gate(this);
                                favoriteQuestions[0] = dbhelper.getFavoriteQuestions();
                            });
                            getGateFavorite.start();
                            try {
                                getGateFavorite.join();
                            }
                            catch(InterruptedException i){
                                i.printStackTrace();
                            }
                            // Gate questions follow the topic pattern: all flags are reset to 0,
                            // then set to 1 where a stored favorite has identical question text.
                            for(int i = 0;i<gateModelList.size();i++){
                                gateModelList.get(i).setFavorite(0);
                            }
                            if (favoriteQuestions[0].size() > 0){
                                for(int i = 0;i<gateModelList.size();i++){
                                    for(int j = 0;j<favoriteQuestions[0].size();j++){
                                        if(gateModelList.get(i).getQuestion().equals(favoriteQuestions[0].get(j).getQuestion())){
                                            gateModelList.get(i).setFavorite(1);
                                            break;
                                        }
                                    }
                                }
                            }
                            Thread gateUpdate = new Thread(() -> {
                                updated_gate[0] = DB_Versions.updateDB_Gate(gateModelList,SplashActivity.this,version);
                            });
                            gateUpdate.start();
                            try{
                                gateUpdate.join();
                            }
                            catch(InterruptedException i){
                                i.printStackTrace();
                            }
                            if(updated_gate[0]){
                                updated_data++;
                            }
                        }
                    }
                }
                if(kindList.contains("book")){
                    int idx = kindList.indexOf("book");
                    if(model.getContent().get(positionList.get(idx)).getBooks() != null && model.getContent().get(positionList.get(idx)).getBooks().getSuccess()){
                        if(model.getContent().get(positionList.get(idx)).getBooks().getSuccess()){
                            referenceBookModelList = model.getContent().get(positionList.get(idx)).getBooks().getData();
                            int version = model.getContent().get(positionList.get(idx)).getBooks().getVersion();
                            boolean[] updated_book = {false};
                            Thread bookUpdate = new Thread(() -> {
                                updated_book[0] = DB_Versions.updateDB_book(referenceBookModelList,SplashActivity.this,version);
                            });
                            bookUpdate.start();
                            try{
                                bookUpdate.join();
                            }
                            catch(InterruptedException i){
                                i.printStackTrace();
                            }
                            if(updated_book[0]){
                                updated_data++;
                            }
                        }
                    }
                }
                // Example: a reply with two entries, one carrying chapters and one carrying
                // videos, gives total 2; if both writes succeed, updated_data is 2 and
                // MainActivity opens.
                if(updated_data == total_update_length){
                    // Since total data updated & is equal to total available
                    try {
                        // The pause keeps the progress area on screen for one second before the
                        // screen changes.
                        Thread.sleep(1000);
                    } catch (InterruptedException i){
                        i.printStackTrace();
                    }
                    // Called from the executor thread; finish removes the splash from the back
                    // stack.
                    Helper.changeActivity(this,MainActivity.class);
                    finish();
                }

            }
            else{
                // A reply with a null content list applies nothing; MainActivity opens after half
                // a second.
                try {
                    Thread.sleep(500);
                }
                catch(InterruptedException i){
                    i.printStackTrace();
                }
                Helper.changeActivity(SplashActivity.this,MainActivity.class);
                finish();
            }
        };
        // A new single-thread executor runs the whole update once, off the UI thread, so the joins
        // inside block only that executor thread.
        Executors.newSingleThreadExecutor().execute(updateRunnable);
    }
}
