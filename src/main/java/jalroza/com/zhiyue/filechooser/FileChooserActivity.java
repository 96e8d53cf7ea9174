/*
 * Browses external storage and opens a .txt file in ReadActivity. openDir is the only place the
 * current folder changes: it records dir, shows the path as the title, and rebuilds the files
 * array and the list rows in the same order, so a clicked position indexes straight into files. A
 * click opens a folder, sends a .txt file to the reader and does nothing for other files. Back
 * climbs to the parent folder until root is reached, then leaves.
 */
package jalroza.com.zhiyue.filechooser;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.activity.ReadActivity;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.db.BookList;

/**
 * 本地导入: 浏览外部存储, 打开txt
 */
public class FileChooserActivity extends BaseActivity {
    private File root;
    private File dir;
    /**
     * Children of dir, in row order. Every openDir call swaps in a new array.
     */
    private File[] files;
    private ListView listView;
    private TextView tvTitle;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        listView = (ListView) findViewById(R.id.listView);
        root = Environment.getExternalStorageDirectory();
        openDir(root);
    }

    private void openDir(File folder) {
        dir = folder;
        tvTitle.setText(folder.getAbsolutePath());
        File[] list = folder.listFiles();
        // listFiles gives null for a folder that cannot be read. The empty array then shows an
        // empty list instead of failing in the loop.
        files = list == null ? new File[0] : list;
        Arrays.sort(files);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            // A trailing slash marks folders, e.g. "Download/".
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files[position];
                if (file.isDirectory()) {
                    openDir(file);
                } else if (file.getName().endsWith(".txt")) {
                    openText(file);
                }
            }
        });
    }

    //内容不放进intent(大文件超出限制): 阅读页按路径读取
    private void openText(File file) {
        BookList book = new BookList();
        book.setBegin(0L);
        book.setBookName(file.getName());
        book.setChapterName(file.getName());
        // With up and down set to "0", ReadActivity's chapter buttons only show the first/last
        // hint, since a single file has no neighbouring chapters.
        book.setUp("0");
        book.setDown("0");
        Intent intent = new Intent(mActivity, ReadActivity.class);
        intent.putExtra("extra_book", book);
        intent.putExtra("path", file.getPath());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (dir.equals(root)) {
            super.onBackPressed();
        } else {
            openDir(dir.getParentFile());
        }
    }
}
