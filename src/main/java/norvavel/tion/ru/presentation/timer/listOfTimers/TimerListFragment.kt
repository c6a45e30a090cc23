/*
 * Shows the timer list, forwarding list actions to a Moxy presenter and applying the presenter's
 * view commands to the layout. The presenter comes from a provider injected through a chain of
 * Toothpick scopes ending in TIMERS_SCOPE, where it is bound as a singleton. The moxyPresenter
 * factory reads that provider, so injection has to happen before the presenter is first used. The
 * adapter is built once per fragment and survives view recreation, while the binding lives only
 * between onCreateView and onDestroyView.
 */
package norvavel.tion.ru.presentation.timer.listOfTimers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import norvavel.tion.ru.R
import norvavel.tion.ru.data.source.db.entity.TimerEntity
import norvavel.tion.ru.databinding.FragmentTimersBinding
import norvavel.tion.ru.presentation.common.ui.BackButtonListener
import norvavel.tion.ru.presentation.common.ui.BaseFragment
import norvavel.tion.ru.presentation.common.ui.IGeneralView
import norvavel.tion.ru.presentation.common.ui.RouterProvider
import norvavel.tion.ru.presentation.timer.adapter.TimerAdapter
import butterknife.ButterKnife
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import moxy.ktx.moxyPresenter
import toothpick.Toothpick
import toothpick.config.Module

class TimerListFragment : BaseFragment(), ITimerListView, BackButtonListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws a
     * NullPointerException outside that window.
     */
    private var binding: FragmentTimersBinding? = null

    private val requireBinding: FragmentTimersBinding
        get() = binding!!

    @Inject
    lateinit var presenterProvider: Provider<TimerListPresenter>

    /**
     * Created in init, so it outlives any one view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val timerAdapter: TimerAdapter
    lateinit var toolbar: Toolbar


    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Assumes the parent fragment implements RouterProvider; with no parent, the presenter's
     * router is left as it was.
     */
    private fun attachRouter(){
        if (parentFragment != null)
            presenter.router = (parentFragment as RouterProvider?)!!.router
    }

    private fun setupToolbar() {
        // Without an AppCompatActivity host, the action bar is not set up at all.
        if (activity is AppCompatActivity)
            settingActionBar(getString(R.string.timers_title_toolbar),requireBinding.appbar.toolbar
            ) { presenter.onBackPressed() }
    }

    private fun setupList() {
        binding!!.listTimers.layoutManager = LinearLayoutManager(context)
        binding!!.listTimers.adapter = timerAdapter
        val layProgress =requireBinding.includeProgress.layProgress
        // Only the alpha is set here; whether the overlay shows is controlled by showProgress and
        // hideProgress through VISIBLE and GONE.
        layProgress.alpha = 1f
    }

    private fun initListeners() {
        requireBinding.btnAddTimer.setOnClickListener { presenter.addTimerClicked() }
    }

    override fun closeScope() {
        // Closes only the innermost scope opened in inject, along with the singleton presenter
        // binding installed there; the parent scopes stay open.
        Toothpick.closeScope("TIMERS_SCOPE")
    }

    override fun hideProgress() {
        val layProgress =requireBinding.includeProgress.layProgress
        layProgress.visibility = View.GONE
    }

    override fun inject(savedInstanceState: Bundle?) {
        val scope = Toothpick.openScopes(
            "APP_SCOPE", "BOTTOM_NAV_MAIN_SCOPE",
            "TAB_CONTAINER_SCOPE", "CONTROL_DEVICE_SCOPE", "TIMERS_SCOPE"
        )
        // Binds the presenter as a singleton in TIMERS_SCOPE, so repeated provider gets return the
        // same instance while the scope is open. It also binds Context to this fragment's context
        // at injection time.
        scope.installModules(
            object : Module() {
                init {
                    bind(TimerListPresenter::class.java).singletonInScope()
                    bind(Context::class.java).toInstance(context)
                }
            })
        Toothpick.inject(this, scope)
    }

    override fun listItemChanged(position: Int) {
        timerAdapter.notifyItemChanged(position)
    }

    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // item id 0 is the delete action; the group id carries the timer position
        if (itemId == 0) {
            presenter.deleteTimerClicked(item.groupId)
            return true
        }
        // Returns the super result for anything other than the delete.
        return super.onContextItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentTimersBinding.inflate(
                inflater,
                container,
                false
            )


        toolbar =  requireBinding.root.findViewById(R.id.toolbar)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter first lets the RecyclerView release it, since the adapter is a
        // fragment field that outlives the view.
        binding?.listTimers?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        presenter.screenOnResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so init is called again after the fragment
        // returns from the background.
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        attachRouter()
        setupList()
        initListeners()
        ButterKnife.bind(this, view)
    }

    override fun setList(items: ArrayList<TimerEntity>) {
        // Passes the list instance straight to the adapter's submitList without copying it.
        timerAdapter.submitList(items)
    }

    override fun setVisibilityOfAddBtn(visible: Boolean) {
        requireBinding.btnAddTimer.visibility=if (visible) View.VISIBLE else View.GONE
    }

    override fun setVisibilityOfEmptyListBlock(visible: Boolean) {
        requireBinding.layTimersEmpty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showDisconnectDialog() {
        // The dialog is built only while the fragment is attached to an activity; otherwise
        // nothing is shown. It cannot be cancelled, so the OK button is the only way out, and it
        // always reports to the presenter.
        val dialog =
            if (activity != null) AlertDialog.Builder(
            activity!!).setTitle(R.string.breezer_control_disconnect_dialog_title)
                .setMessage(R.string.breezer_control_disconnect_dialog_message).setNegativeButton(
                    android.R.string.ok
                ) { _, _ -> presenter.closeDisconnectDialogClicked() }.setCancelable(
                    false
                ).create()
            else null
        dialog?.show()
    }

    override fun showError(error: Int, vararg code: Int) {
        // Errors go to the parent, which must implement IGeneralView; with no parent, the error is
        // dropped.
        if (parentFragment != null)
            (parentFragment as IGeneralView).showError(error, *code)
    }

    override fun showProgress() {
        val layProgress =requireBinding.includeProgress.layProgress
        layProgress.visibility = View.VISIBLE
    }

    override fun updateList() {
        timerAdapter.notifyDataSetChanged()
    }

    override fun showError(error: String?, vararg code: Int) {
        if (parentFragment != null)
            (parentFragment as IGeneralView).showError(error,*code)
    }

    companion object {
        @JvmStatic
        fun newInstance(): TimerListFragment {
            val fragment = TimerListFragment()
            return fragment
        }
    }

    init {
        // The listener forwards adapter positions to the presenter, which is read only when a
        // callback fires, after the view exists.
        timerAdapter = TimerAdapter(object : TimerAdapter.TimerListActionListener {
            override fun enableSwitchChanged(enable: Boolean, position: Int) {
                presenter.enablingOfTimerChanged(enable, position)
            }

            override fun timerClicked(position: Int) {
                presenter.timerClicked(position)
            }
        })
    }
}
