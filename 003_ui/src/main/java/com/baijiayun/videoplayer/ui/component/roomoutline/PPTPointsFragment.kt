/*
 * Shows a list of room outline entries and reports which one was tapped. newInstance turns the
 * list into a JSON string in the arguments, and onViewCreated parses it back into a PPTListAdapter
 * on the RecyclerView. Item clicks go to itemClickListener, which is read at click time, so it can
 * be set before or after the view exists. A selection requested before the adapter exists is held
 * in currentPosition and applied once the adapter is built.
 */
package com.baijiayun.videoplayer.ui.component.roomoutline

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baijiayun.playback.bean.roomOutline.RoomOutlineBean
import com.baijiayun.playback.util.PBJsonUtils
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbFragmentPptPointBinding
import com.baijiayun.videoplayer.ui.playback.viewsupport.LinearLayoutWrapManager
import com.google.gson.reflect.TypeToken

class PPTPointsFragment : Fragment() {
    private lateinit var binding: BjyPbFragmentPptPointBinding

    internal var itemClickListener: ((View, Int) -> Unit)? = null
    internal var adapter: PPTListAdapter? = null

    /**
     * Pending selection for when the adapter is still null; -1 means none.
     */
    private var currentPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bjy_pb_fragment_ppt_point, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BjyPbFragmentPptPointBinding.bind(view)
        // Arguments must have been set, as newInstance does; without them the !! throws.
        val arguments = this.arguments!!
        val jsonStr = arguments.getString(EXTRA_ROOM_OUTLINE_DATA)
        // A missing or empty string leaves adapter null, so later updateSelectedItem calls only
        // store the position.
        if (!TextUtils.isEmpty(jsonStr)) {
            val list = PBJsonUtils.parseString<List<RoomOutlineBean>>(
                jsonStr,
                object : TypeToken<List<RoomOutlineBean>>() {}.type
            )
            adapter = PPTListAdapter(view.context, list).apply {
                // The wrapper reads itemClickListener on each click, so a listener set after this
                // point still receives clicks.
                setOnItemClickListener { v, position ->
                    itemClickListener?.run {
                        invoke(v, position)
                    }
                }
            }
            binding.recyclerView.layoutManager = LinearLayoutWrapManager(context)
            binding.recyclerView.adapter = adapter
            // Applies a selection requested before the view was created, e.g.
            // updateSelectedItem(3) made earlier stores 3 and it is applied here.
            if (currentPosition != -1) {
                adapter?.updateSelectedItem(currentPosition)
            }
        }
    }

    fun setOnItemClickListener(itemClickListener: ((View, Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Negative positions are ignored; without an adapter, the position is stored instead of
     * applied.
     */
    fun updateSelectedItem(position: Int) {
        if (position < 0) {
            return
        }
        if (adapter == null) {
            this.currentPosition = position
            return
        }
        adapter?.updateSelectedItem(position)
    }

    companion object {
        const val EXTRA_ROOM_OUTLINE_DATA = "room_outline_data"

        fun newInstance(roomOutlineBeanList: List<RoomOutlineBean>): PPTPointsFragment {
            val args = Bundle()
            args.putString(EXTRA_ROOM_OUTLINE_DATA, PBJsonUtils.toString(roomOutlineBeanList))
            val fragment = PPTPointsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
