-- The app's content database. build-resources.sh makes assets/databases/Computer_Networks.db from
-- this file with sqlite3; SQLiteAssetHelper copies it on first use.
PRAGMA user_version = 1;

CREATE TABLE MST_Chapter (ChapterID INTEGER PRIMARY KEY, ChapterName TEXT);
CREATE TABLE MST_SubChapter (SubChapterID INTEGER PRIMARY KEY, ChapterID INTEGER, SubChapterName TEXT, Description TEXT, IsFavourite INTEGER DEFAULT 0);
CREATE TABLE MST_Videos (VideoID INTEGER PRIMARY KEY, VideoTitle TEXT, VideoShortDesc TEXT, VideoYoutubeID TEXT);
CREATE TABLE MST_Gate (Sr INTEGER PRIMARY KEY, Mark INTEGER, Year INTEGER, Question TEXT, Option1 TEXT, Option2 TEXT, Option3 TEXT, Option4 TEXT, Answer TEXT, Explaination TEXT, Topics TEXT, Is_favorite INTEGER DEFAULT 0);
CREATE TABLE MST_Dictionary (Sr INTEGER PRIMARY KEY, Name TEXT, Description TEXT);
CREATE TABLE MST_InterviewQuestions (Sr INTEGER PRIMARY KEY, Questions TEXT, Level TEXT);
CREATE TABLE MST_ReferenceBook (ReferenceBookID INTEGER PRIMARY KEY, ReferenceBookName TEXT, ReferenceBookAuthor TEXT, ReferenceBookPublication TEXT, BookImage TEXT);
CREATE TABLE DB_Versions (id INTEGER PRIMARY KEY, table_name TEXT, table_version INTEGER);

INSERT INTO MST_Chapter VALUES
(1, 'Introduction to Computer Networks'),
(2, 'Data Link Layer'),
(3, 'Network Layer'),
(4, 'Transport Layer');

INSERT INTO MST_SubChapter VALUES
(1, 1, 'OSI Reference Model', '<h3>OSI Reference Model</h3><p>The OSI model divides communication into seven layers: Physical, Data Link, Network, Transport, Session, Presentation and Application. Each layer serves the layer above it and uses the services of the layer below.</p>', 0),
(2, 1, 'TCP/IP Model', '<h3>TCP/IP Model</h3><p>The TCP/IP model has four layers: Link, Internet, Transport and Application. IP works at the Internet layer; TCP and UDP work at the Transport layer.</p>', 0),
(3, 1, 'Network Topologies', '<h3>Network Topologies</h3><p>A topology is the arrangement of nodes and links. Common ones are <b>bus</b>, <b>star</b>, <b>ring</b> and <b>mesh</b>. A full mesh of n nodes needs n(n-1)/2 links.</p>', 0),
(4, 2, 'Error Detection with CRC', '<h3>Cyclic Redundancy Check</h3><p>The sender appends r check bits so that the frame is divisible by a generator polynomial of degree r (modulo-2 division). The receiver divides again; a non-zero remainder shows an error.</p>', 0),
(5, 2, 'Sliding Window Protocols', '<h3>Sliding Window Protocols</h3><p>Go-Back-N resends every frame from the lost one on; Selective Repeat resends only the lost frame. With n-bit sequence numbers, Go-Back-N allows a send window of 2<sup>n</sup>-1 and Selective Repeat 2<sup>n-1</sup>.</p>', 0),
(6, 2, 'Ethernet and CSMA/CD', '<h3>Ethernet and CSMA/CD</h3><p>A station listens before sending and stops when it detects a collision, then waits a random binary exponential backoff. A frame must last at least one round-trip time so that collisions are seen while sending.</p>', 0),
(7, 3, 'IPv4 Addressing and Subnetting', '<h3>IPv4 Addressing</h3><p>An IPv4 address has 32 bits. A prefix such as /24 gives the network part; the rest addresses hosts. A /24 network has 2<sup>8</sup>-2 = 254 usable host addresses.</p>', 0),
(8, 3, 'Routing Algorithms', '<h3>Routing Algorithms</h3><p><b>Distance vector</b> routers share their tables with neighbours (Bellman-Ford, RIP). <b>Link state</b> routers flood link information and run Dijkstra''s algorithm (OSPF).</p>', 0),
(9, 4, 'TCP Congestion Control', '<h3>TCP Congestion Control</h3><p>TCP starts with slow start, doubling the congestion window every round trip up to the threshold, then grows it by one segment per round trip. On a timeout the threshold is set to half the window.</p>', 0),
(10, 4, 'User Datagram Protocol', '<h3>UDP</h3><p>UDP is connectionless and unreliable. Its header has only 8 bytes: source port, destination port, length and checksum.</p>', 0);

INSERT INTO MST_Videos VALUES
(1, 'OSI Model Explained', 'The seven layers of the OSI reference model and what each does.', 'vv4y_uOneC0'),
(2, 'Subnetting Made Simple', 'How to find the network, broadcast and host range of an IPv4 subnet.', 'ecCuyq-Wprc'),
(3, 'TCP Three-Way Handshake', 'How TCP opens a connection with SYN, SYN-ACK and ACK.', 'LyDqA-dAPW4');

INSERT INTO MST_Gate VALUES
(1, 1, 2015, 'Which of the following is the role of the data link layer?', 'Routing packets between networks', 'Framing and error detection on a link', 'End-to-end flow control', 'Encryption of data', 'B', 'The data link layer builds frames and detects errors on one hop; routing belongs to the network layer.', 'Data Link Layer', 0),
(2, 1, 2017, 'In CSMA/CD, the minimum frame length depends on', 'The number of stations only', 'The round-trip propagation delay and the data rate', 'The size of the header', 'The checksum algorithm', 'B', 'A frame must last at least one round-trip time, so its minimum length is data rate times round-trip delay.', 'Data Link Layer', 0),
(3, 2, 2016, 'A channel of 1 Mbps with a one-way propagation delay of 20 ms uses stop-and-wait with 1000-bit frames. What is the link utilisation, ignoring acknowledgement size?', 'About 2.4%', 'About 50%', 'About 10%', 'About 24%', 'A', 'Transmission time is 1 ms; a cycle is 1 + 2 x 20 = 41 ms, so utilisation is 1/41, about 2.4%.', 'Data Link Layer', 0),
(4, 1, 2018, 'How many usable host addresses does a /26 IPv4 subnet have?', '64', '62', '30', '126', 'B', 'A /26 leaves 6 host bits: 2^6 - 2 = 62 usable addresses.', 'Network Layer', 0),
(5, 2, 2019, 'A router receives a packet for 200.10.20.130. Which entry matches it by longest prefix: 200.10.20.0/24, 200.10.20.128/25, 200.10.20.192/26 or 200.10.0.0/16?', '200.10.20.0/24', '200.10.20.128/25', '200.10.20.192/26', '200.10.0.0/16', 'B', '130 lies in 128-255, so /24, /25 and /16 match; .192/26 covers 192-255 and does not. The longest match is /25.', 'Network Layer', 0),
(6, 1, 2020, 'Which protocol has an 8-byte header?', 'TCP', 'IP', 'UDP', 'ICMP with options', 'C', 'The UDP header has four 2-byte fields: source port, destination port, length and checksum.', 'Transport Layer', 0);

INSERT INTO MST_Dictionary VALUES
(1, 'Bandwidth', 'The maximum rate at which data can be sent over a link, in bits per second.'),
(2, 'Latency', 'The time a bit takes to travel from sender to receiver, including propagation, transmission, queuing and processing delay.'),
(3, 'Router', 'A network layer device that forwards packets between networks using a routing table.'),
(4, 'Switch', 'A data link layer device that forwards frames to the port where the destination MAC address was learned.'),
(5, 'MAC Address', 'A 48-bit hardware address that identifies a network interface on a local network.'),
(6, 'DNS', 'The Domain Name System, which translates host names such as example.com into IP addresses.'),
(7, 'Subnet Mask', 'A 32-bit value whose 1 bits mark the network part of an IPv4 address.');

INSERT INTO MST_InterviewQuestions VALUES
(1, 'What are the seven layers of the OSI model?', '0'),
(2, 'What is the difference between a hub, a switch and a router?', '0'),
(3, 'What is the difference between TCP and UDP?', '0'),
(4, 'How does the TCP three-way handshake work?', '1'),
(5, 'What happens when you type a URL into a browser and press Enter?', '1'),
(6, 'How does ARP find the MAC address for an IP address?', '1');

INSERT INTO MST_ReferenceBook VALUES
(1, 'Computer Networks', 'Andrew S. Tanenbaum', 'Pearson', 'tanenbaum.png'),
(2, 'Data Communications and Networking', 'Behrouz A. Forouzan', 'McGraw-Hill', 'forouzan.png'),
(3, 'Computer Networking: A Top-Down Approach', 'James F. Kurose and Keith W. Ross', 'Pearson', 'kurose.png');

INSERT INTO DB_Versions VALUES
(1, 'chapters', 1),
(2, 'sub_chapters', 1),
(3, 'videos', 1),
(4, 'gate_questions', 1),
(5, 'interview', 1),
(6, 'book', 1);
