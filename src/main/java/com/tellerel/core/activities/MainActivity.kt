/*
 * Hosts the three home tabs. All three fragments are added once in a single transaction, and then
 * each click shows one tab and hides the others. Each tab therefore keeps its views and the data
 * it has loaded while it is hidden.
 */
package com.tellerel.core.activities

import android.os.Bundle
import com.tellerel.core.R
import com.tellerel.core.fragments.GiftFragment
import com.tellerel.core.fragments.InformationFragment
import com.tellerel.core.fragments.RecommendFragment
import kotlinx.android.synthetic.main.activity_main.*

/** The launcher: the tabs 推荐, 资讯 and 礼包, each a fragment that is shown or hidden. */
class MainActivity : BaseActivity() {
    private val tabs = listOf(RecommendFragment(), InformationFragment(), GiftFragment())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val transaction = fragmentManager.beginTransaction()
        // Adding all three at once starts every fragment, and each asks for its list, as soon as
        // the screen opens.
        tabs.forEach { transaction.add(R.id.container, it) }
        transaction.commit()
        showTab(0)
        // The order of this list matches tabs, so a click on tabGift, at index 2, shows
        // GiftFragment.
        listOf(tabRecommend, tabInformation, tabGift).forEachIndexed { index, tab ->
            tab.setOnClickListener { showTab(index) }
        }
    }

    private fun showTab(index: Int) {
        val transaction = fragmentManager.beginTransaction()
        tabs.forEachIndexed { i, fragment -> if (i == index) transaction.show(fragment) else transaction.hide(fragment) }
        transaction.commit()
    }
}
