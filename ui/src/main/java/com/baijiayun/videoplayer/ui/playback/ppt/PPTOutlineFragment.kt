/*
 * Shows one list page of the slide panel. It feeds a PPTOutlineAdapter the slide data and the
 * playing time from the activity-scoped VideoPlayViewModel, and turns row clicks into
 * viewModel.seek calls. The IS_OUTLINE argument chooses text-only rows (true) or rows with
 * thumbnails (false).
 */
package com.baijiayun.videoplayer.ui.playback.ppt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbFragmentPptOutlineBinding
import com.baijiayun.videoplayer.ui.playback.viewsupport.LinearLayoutWrapManager
import com.baijiayun.videoplayer.ui.viewmodel.VideoPlayViewModel
import com.baijiayun.livebase.base.BaseViewModelFactory

class PPTOutlineFragment:Fragment() {
    /**
     * The model is scoped to the activity, so this fragment shares it and its LiveData with any
     * other fragment of the same activity that asks for it.
     */
    private val viewModel: VideoPlayViewModel by lazy {
        ViewModelProvider(activity!!,BaseViewModelFactory { VideoPlayViewModel() }).get(VideoPlayViewModel::class.java)
    }

    /**
     * This field is set in onCreateView and cleared in onDestroyView, and binding throws if it is
     * read outside that span.
     */
    private var _binding: BjyPbFragmentPptOutlineBinding?=null
    private val binding:BjyPbFragmentPptOutlineBinding
        get() = _binding!!

    private var adapter: PPTOutlineAdapter? = null

    companion object {
        const val IS_OUTLINE="is_outline"
        fun newInstance(isOutline:Boolean): PPTOutlineFragment {
            val args = Bundle()
            args.putBoolean(IS_OUTLINE,isOutline)
            val fragment = PPTOutlineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding= BjyPbFragmentPptOutlineBinding.bind( layoutInflater.inflate(R.layout.bjy_pb_fragment_ppt_outline,container,false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments count as false, so the adapter is then built with thumbnails.
        val isOutline = arguments?.getBoolean(IS_OUTLINE, false) ?: false//默认为PPT模式
        adapter=PPTOutlineAdapter(!isOutline)
        adapter?.setListener{
            viewModel.seek(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutWrapManager(view.context)
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(12.getDp))

        binding.recyclerView.adapter=adapter

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // and null values are skipped.
        viewModel.tripartiteScreenLiveData.observe(viewLifecycleOwner){
            if (it!=null){
                adapter?.setData(it)
            }
        }
        // Each playing-time update goes to setChecked, which moves the highlight only when the row
        // index changes.
        viewModel.playingTimeLiveData.observe(viewLifecycleOwner){
            if (it!=null){
                adapter?.setChecked(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding=null
    }
}
