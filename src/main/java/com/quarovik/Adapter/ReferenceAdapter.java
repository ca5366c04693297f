/*
 * Lists reference books from ReferenceBookModel entries, each row showing name, author, publisher
 * and a cover picture. onBindViewHolder passes one entry's fields to setData, which formats the
 * author and publisher labels and loads the cover from the app's assets under the referencebooks
 * folder by the entry's image file name. When the cover file can't be opened, the error is logged
 * at debug level and this call sets no image.
 */
package com.quarovik.Adapter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.Model.ReferenceBookModel;
import com.quarovik.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ReferenceAdapter extends RecyclerView.Adapter<ReferenceAdapter.ViewHolder> {

    private List<ReferenceBookModel> referenceBookModelList;

    public ReferenceAdapter(List<ReferenceBookModel> referenceBookModelList) {
        this.referenceBookModelList = referenceBookModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reference_book_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,int position) {
        holder.setData(referenceBookModelList.get(position).getReferenceBookID(),
                referenceBookModelList.get(position).getReferenceBookName(),
                referenceBookModelList.get(position).getReferenceBookAuthor(),
                referenceBookModelList.get(position).getReferenceBookPublication(),
                referenceBookModelList.get(position).getBookImage());
    }

    @Override
    public int getItemCount() {
        return referenceBookModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView bookNameTv;
        private TextView authorTv;
        private TextView publicationTv;
        private ImageView bookImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            bookNameTv = itemView.findViewById(R.id.reference_item_tv_bookname);
            authorTv = itemView.findViewById(R.id.reference_item_tv_author);
            publicationTv = itemView.findViewById(R.id.reference_item_tv_publication);
            bookImage = itemView.findViewById(R.id.reference_img_book);
        }

        private void setData(int bookID, String bookName, String authorName, String pubName, String bookImageName) {
            bookNameTv.setText(bookName);
            // Labels are built by concatenation: author "Smith" shows as "-Smith" and publisher
            // "Acme" shows as "Pub : Acme".
            authorTv.setText("-" + authorName);
            publicationTv.setText("Pub : " + pubName);

            AssetManager am = itemView.getContext().getAssets();
            // The asset path is "referencebooks/" plus the stored file name, so "cover.png" opens
            // referencebooks/cover.png. try-with-resources closes the stream whether or not
            // decoding succeeds. Bytes that are not a picture make decodeStream return null, which
            // clears the image; only a failure to open reaches the catch. The decode runs on the
            // calling thread at every bind.
            try (InputStream cover = am.open("referencebooks/" + bookImageName)) {
                Bitmap bitmap = BitmapFactory.decodeStream(cover);
                bookImage.setImageBitmap(bitmap);
            } catch (IOException exception) {
                Log.d("ERROR", exception.toString());
            }
        }
    }
}
