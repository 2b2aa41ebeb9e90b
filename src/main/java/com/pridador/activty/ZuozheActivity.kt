/*
 * Shows one ZuozheEntity received through the launching Intent and lists its ZuopinEntity items in
 * a single-column RecyclerView. initViews, a BaseActivity override, fills the header image and
 * texts, fetches the list from TypeResolver by the entity's sysId, and wires a ZuopinAdapter.
 * Tapping a row reads that item back from the adapter field and starts ZuopinActivity with it, so
 * the field is the state shared between setup and the click callback.
 */
package com.pridador.activty

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pridador.R
import com.pridador.adapter.ZuopinAdapter
import com.pridador.base.BaseActivity
import com.pridador.decoration.GridSpaceDecoration
import com.pridador.entity.ZuopinEntity
import com.pridador.entity.ZuozheEntity
import com.pridador.data.TypeResolver
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

class ZuozheActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_zuozhe

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("作者详情");
        // The back button just finishes this activity, returning to whatever screen launched it.
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish();
                }
            }
        );

        // The launcher must put a ZuozheEntity under the "entity" key; if it is missing or of
        // another type, this cast throws and the screen never builds.
        val bean: ZuozheEntity = intent.getSerializableExtra("entity") as ZuozheEntity;
        Glide.with(activity).load(bean.image).into(findViewById<ImageView>(R.id.ivImage));
        findViewById<TextView>(R.id.tvZuozhe).text = bean.zuozhe;
        findViewById<TextView>(R.id.tvContent).text = bean.content;

        val zuopinList = TypeResolver.getZuopinList(bean.sysId);

        // The lateinit field must be assigned here, before the list setup and the click listener
        // read it, or access throws UninitializedPropertyAccessException.
        adapter = ZuopinAdapter();
        findViewById<RecyclerView>(R.id.list).layoutManager =
            GridLayoutManager(activity, 1);
        // The first argument 1 matches the span count; dp2px turns 6dp into pixels for the current
        // density, for example 12px at density 2.
        findViewById<RecyclerView>(R.id.list).addItemDecoration(
            GridSpaceDecoration(
                1, QMUIDisplayHelper.dp2px(activity, 6), QMUIDisplayHelper.dp2px(
                    activity, 6
                )
            )
        );

        findViewById<RecyclerView>(R.id.list).adapter = adapter;
        adapter.setList(zuopinList);
        adapter.setOnItemClickListener(
            object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Reads the activity's own field, since the listener's adapter parameter
                    // shadows it, and sends the item on under the same "entity" key this screen
                    // reads.
                    val bean: ZuopinEntity = this@ZuozheActivity.adapter.getItem(position);
                    startActivity<ZuopinActivity>("entity" to bean)
                }
            }
        );
    }

    private lateinit var adapter: ZuopinAdapter
}
