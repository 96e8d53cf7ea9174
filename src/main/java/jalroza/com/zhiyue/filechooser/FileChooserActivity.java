package jalroza.com.zhiyue.filechooser;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalroza.com.zhiyue.R;
import jalroza.com.zhiyue.activity.ReadActivity;
import jalroza.com.zhiyue.base.BaseActivity;
import jalroza.com.zhiyue.db.BookList;
import jalroza.com.zhiyue.utils.ToastUtils;

/**
 * 本地导入: 浏览外部存储, 打开txt
 */
public class FileChooserActivity extends BaseActivity {
    private File root;
    private File dir;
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
        files = list == null ? new File[0] : list;
        Arrays.sort(files);
        List<String> names = new ArrayList<>();
        for (File file : files) {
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

    private void openText(File file) {
        try {
            InputStreamReader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            StringBuilder content = new StringBuilder();
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                content.append(buffer, 0, count);
            }
            reader.close();
            BookList book = new BookList();
            book.setContent(content.toString());
            book.setBegin(0L);
            book.setBookName(file.getName());
            book.setChapterName(file.getName());
            book.setUp("0");
            book.setDown("0");
            Intent intent = new Intent(mActivity, ReadActivity.class);
            intent.putExtra("extra_book", book);
            startActivity(intent);
        } catch (IOException e) {
            ToastUtils.showShortText(mActivity, "文件读取失败");
        }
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
