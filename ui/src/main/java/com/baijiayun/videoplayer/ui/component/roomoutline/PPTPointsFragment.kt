/*
 * Hosts the outline list in a fragment. newInstance stores the outline beans as a JSON string in
 * the arguments, and onViewCreated parses them back to build the adapter. A row click reports the
 * page offset in whole seconds to the registered listener, then highlights the row after a short
 * delay. The host can also move the highlight through updateSelectedItem.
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
    private var itemClickListener: ((View, Int) -> Unit)? = null
    /**
     * This stays null when the arguments held no outline data, and also until the view has been
     * created.
     */
    private var adapter: PPTListAdapter? = null

    companion object {
        fun newInstance(roomOutlineBeanList: List<RoomOutlineBean>): PPTPointsFragment {
            val args = Bundle()
            // The list is passed as JSON so it fits in a Bundle and is rebuilt when the fragment
            // is recreated.
            args.putString("room_outline_data", PBJsonUtils.toString(roomOutlineBeanList))
            val fragment = PPTPointsFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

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
        val roomOutlineStr = arguments!!.getString("room_outline_data")
        // With an empty string no adapter is created, so the list stays blank and
        // updateSelectedItem has no effect.
        if (!TextUtils.isEmpty(roomOutlineStr)) {
            val roomOutlineBeanList = PBJsonUtils.parseString(
                roomOutlineStr,
                object : TypeToken<List<RoomOutlineBean>>() {}.type
            ) as List<RoomOutlineBean>
            adapter = PPTListAdapter(view.context, roomOutlineBeanList)
            adapter?.setOnItemClickListener { v: View, position: Int ->
                val seekProgress =
                    Math.ceil(roomOutlineBeanList[position].offsetTimeStampMs / 1000.0).toInt()
                // The listener is read at click time, so it can be registered before or after the
                // view exists.
                itemClickListener?.invoke(v, seekProgress)
                view.postDelayed({ adapter?.updateSelectedItem(position) },  400)
            }
            binding.recyclerView.layoutManager = LinearLayoutWrapManager(context)
            binding.recyclerView.adapter = adapter
        }
    }

    fun setOnItemClickListener(itemClickListener: ((View, Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun updateSelectedItem(position: Int) {
        // Negative positions are ignored, which lets callers pass -1 to mean no matching page.
        if (position < 0) {
            return
        }
        adapter?.updateSelectedItem(position)
    }
}
