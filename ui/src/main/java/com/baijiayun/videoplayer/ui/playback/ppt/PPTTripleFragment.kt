/*
 * Hosts the two slide panel pages in a ViewPager linked to a tab strip. Page 0 is an outline list
 * without thumbnails and page 1 a preview list with them, and both are PPTOutlineFragment
 * instances. The tab strip takes its titles from getPageTitle through setupWithViewPager.
 */
package com.baijiayun.videoplayer.ui.playback.ppt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbFragmentPptTripleBinding

class PPTTripleFragment:Fragment() {

    /**
     * This field is valid only between onCreateView and onDestroyView, and binding throws outside
     * that span.
     */
    private var _binding: BjyPbFragmentPptTripleBinding?=null
    private val binding:BjyPbFragmentPptTripleBinding
        get() = _binding!!

    companion object {
        fun newInstance(): PPTTripleFragment {
            val args = Bundle()
            val fragment = PPTTripleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding=BjyPbFragmentPptTripleBinding.bind( inflater.inflate(R.layout.bjy_pb_fragment_ppt_triple,container,false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // childFragmentManager makes the two pages children of this fragment, so they follow its
        // lifecycle.
        binding.viewPager.adapter = object :FragmentPagerAdapter(childFragmentManager){
            override fun getCount() = 2

            override fun getItem(position: Int): Fragment {
                // newInstance(true) yields text-only rows, and newInstance(false) yields rows with
                // thumbnails.
                if (position==0){
                    return PPTOutlineFragment.newInstance(true)
                } else {
                    return PPTOutlineFragment.newInstance(false)
                }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return if (position ==0){
                    getString(R.string.bjy_player_video_ppt_outline)
                }else {
                    getString(R.string.bjy_player_video_ppt_preview)
                }
            }

        }
        // The first colour is for unselected tab text and the second for the selected tab, which
        // matches the indicator colour.
        binding.tab.setTabTextColors(ContextCompat.getColor(view.context,R.color.pb_main_color),ContextCompat.getColor(view.context,R.color.pb_product_color))
        binding.tab.setSelectedTabIndicatorColor(ContextCompat.getColor(view.context,R.color.pb_product_color))
        // This call comes after the pager has its adapter, so the tabs can be built from that
        // adapter's page count and titles.
        binding.tab.setupWithViewPager(binding.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding=null
    }
}
