/*
 * Hosts a RecyclerView of key-frame marks inside a fragment. newInstance stores the list as a JSON
 * string in the fragment arguments, and onViewCreated parses that string back before building a
 * MarkAdapter over the result. A row click is turned into a seek value taken from the row's time
 * offset and passed to the outer listener. The row is then highlighted after a delay. Callers can
 * also move the highlight directly through updateSelectedItem.
 */
package com.baijiayun.videoplayer.ui.component.roomoutline

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baijiayun.playback.bean.models.LPKeyFrameModel
import com.baijiayun.playback.util.PBJsonUtils
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbFragmentPptPointBinding
import com.baijiayun.videoplayer.ui.playback.viewsupport.LinearLayoutWrapManager
import com.baijiayun.videoplayer.util.VideoPlayerUtils
import com.google.gson.reflect.TypeToken

class MarkFragment : Fragment() {
    private lateinit var binding: BjyPbFragmentPptPointBinding
    /**
     * This listener receives the clicked view and the seek value derived from the row's
     * timeOffset, not the row position.
     */
    internal var itemClickListener: ((View, Int) -> Unit)? = null
    internal var adapter: MarkAdapter? = null

    companion object {
        fun newInstance(keyFrameModelList: List<LPKeyFrameModel>): MarkFragment {
            val args = Bundle()
            // The list travels only through this key. A fragment built without newInstance has no
            // arguments and fails at the arguments!! read in onViewCreated.
            args.putString("mark_data", PBJsonUtils.toString(keyFrameModelList))
            val fragment = MarkFragment()
            fragment.arguments = args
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
        val outlineData = arguments!!.getString("mark_data")
        // When the data is empty or missing, no adapter is created. Later updateSelectedItem calls
        // then do nothing, because the adapter is null.
        if (!TextUtils.isEmpty(outlineData)) {
            val keyFrameModelList: List<LPKeyFrameModel> =
                PBJsonUtils.parseString<List<LPKeyFrameModel>>(
                    outlineData,
                    object : TypeToken<List<LPKeyFrameModel>>() {}.type
                )
            adapter = MarkAdapter(view.context, keyFrameModelList)
            adapter?.setOnItemClickListener { v, position ->
                val seekProgress = VideoPlayerUtils.formatDuration(keyFrameModelList[position].timeOffset)
                itemClickListener?.invoke(v, seekProgress)
                // highlight the clicked item shortly after the seek has been requested
                view.postDelayed({
                    adapter?.updateSelectedItem(position)
                }, 400)
            }
            binding.recyclerView.layoutManager = LinearLayoutWrapManager(context)
            binding.recyclerView.adapter = adapter
        }
    }

    fun setOnItemClickListener(itemClickListener: ((View, Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }


    fun updateSelectedItem(position: Int) {
        // Negative positions are ignored here. Positions at or beyond the list size are not
        // checked and reach the adapter's list lookup.
        if (position < 0) {
            return
        }
        adapter?.updateSelectedItem(position)
    }

}
