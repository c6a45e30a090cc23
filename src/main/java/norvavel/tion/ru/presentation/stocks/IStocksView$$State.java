/*
 * Records each call the presenter makes on the stocks screen as a command object and forwards it
 * to every attached view, so that a view attaching later can be brought up to date. Each interface
 * method builds its command, hands it to viewCommands.beforeApply, returns early when no view is
 * attached, and otherwise calls the same method on each view before calling afterApply. The
 * strategy class given to a command's constructor decides what the queue keeps.
 * OneExecutionStateStrategy commands are dropped once applied, while AddToEndStrategy commands
 * stay queued and are replayed on each later attach.
 */
package norvavel.tion.ru.presentation.stocks;

import norvavel.tion.ru.domain.entity.Stock;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the real view. The presenter calls these methods through getViewState(), and the
 * shared viewCommands queue and views set come from MvpViewState.
 */
public class IStocksView$$State extends MvpViewState<norvavel.tion.ru.presentation.stocks.IStocksView> implements norvavel.tion.ru.presentation.stocks.IStocksView
{
    @Override
    public void hideNewStocksIndicator()
    {
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.HideNewStocksIndicatorCommand hideNewStocksIndicatorCommand = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.HideNewStocksIndicatorCommand();
        // Queuing comes before the view check, so the command is kept even when no view is
        // attached and can be applied once one attaches.
        viewCommands.beforeApply(hideNewStocksIndicatorCommand);

        // With no view attached, afterApply is skipped, so a one-execution command stays queued
        // until a view arrives and runs it.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly here; the command object is only used for later
        // replay.
        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.hideNewStocksIndicator();
        }

        // afterApply lets the strategy react now that the command has run. For
        // OneExecutionStateStrategy this removes it, so a later attach does not replay it.
        viewCommands.afterApply(hideNewStocksIndicatorCommand);
    }

    @Override
    public void hideProgress()
    {
        // HideProgressCommand uses AddToEndStrategy, so this command stays queued after it runs
        // and each later attach hides the progress again.
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.HideProgressCommand hideProgressCommand = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void initAdapter(java.util.List<norvavel.tion.ru.domain.entity.Stock> stockList)
    {
        // The command stores the same list reference the presenter passed in, so a replay shows
        // that list's contents at replay time.
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.InitAdapterCommand initAdapterCommand = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.InitAdapterCommand(stockList);
        viewCommands.beforeApply(initAdapterCommand);

        if (hasNotView()) {
            return;
        }

        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.initAdapter(stockList);
        }

        viewCommands.afterApply(initAdapterCommand);
    }

    @Override
    public void setVisibilityOfDetailsBtn(boolean isVisible)
    {
        // Queued with AddToEndStrategy, and each call adds another command. An attach therefore
        // replays every visibility change in order, and the last one wins.
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.SetVisibilityOfDetailsBtnCommand setVisibilityOfDetailsBtnCommand = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.SetVisibilityOfDetailsBtnCommand(isVisible);
        viewCommands.beforeApply(setVisibilityOfDetailsBtnCommand);

        if (hasNotView()) {
            return;
        }

        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.setVisibilityOfDetailsBtn(isVisible);
        }

        viewCommands.afterApply(setVisibilityOfDetailsBtnCommand);
    }

    @Override
    public void setVisibilityOfNotInternetLay(boolean isVisible)
    {
        // One-execution: while no view is attached these commands wait in the queue, but once
        // applied they are dropped, so a re-attached view does not get this visibility restored
        // from the queue.
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.SetVisibilityOfNotInternetLayCommand setVisibilityOfNotInternetLayCommand = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.SetVisibilityOfNotInternetLayCommand(isVisible);
        viewCommands.beforeApply(setVisibilityOfNotInternetLayCommand);

        if (hasNotView()) {
            return;
        }

        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.setVisibilityOfNotInternetLay(isVisible);
        }

        viewCommands.afterApply(setVisibilityOfNotInternetLayCommand);
    }

    @Override
    public void setVisibilityOfStocksGroup(boolean isVisible)
    {
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.SetVisibilityOfStocksGroupCommand setVisibilityOfStocksGroupCommand = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.SetVisibilityOfStocksGroupCommand(isVisible);
        viewCommands.beforeApply(setVisibilityOfStocksGroupCommand);

        if (hasNotView()) {
            return;
        }

        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.setVisibilityOfStocksGroup(isVisible);
        }

        viewCommands.afterApply(setVisibilityOfStocksGroupCommand);
    }

    @Override
    public void showError(int messageRes,int... messageArgs)
    {
        // The varargs array is stored in the command as passed, so a replay uses the same
        // messageArgs array.
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.ShowErrorCommand showErrorCommand = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.ShowErrorCommand(messageRes,messageArgs);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.showError(messageRes,messageArgs);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showProgress()
    {
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.ShowProgressCommand showProgressCommand = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void transitionToUrl(String targetUrl)
    {
        // One-execution, so a given URL is opened at most once through the queue, and a view
        // attaching afterwards does not open it again.
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.TransitionToUrlCommand transitionToUrlCommand = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.TransitionToUrlCommand(targetUrl);
        viewCommands.beforeApply(transitionToUrlCommand);

        if (hasNotView()) {
            return;
        }

        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.transitionToUrl(targetUrl);
        }

        viewCommands.afterApply(transitionToUrlCommand);
    }

    @Override
    public void showError(java.lang.String messageRes,int... messageArgs)
    {
        // The String overload of showError gets its own command class, ShowError1Command, but
        // shares the "showError" tag with the int overload.
        norvavel.tion.ru.presentation.stocks.IStocksView$$State.ShowError1Command showError1Command = new norvavel.tion.ru.presentation.stocks.IStocksView$$State.ShowError1Command(messageRes,messageArgs);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for(norvavel.tion.ru.presentation.stocks.IStocksView view : views) {
            view.showError(messageRes,messageArgs);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * Commands without arguments just repeat the call. The tag string and strategy class passed to
     * super tell the queue how to treat them.
     */
    public class ShowProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.showProgress();
        }
    }


    /**
     * Holds the text form of an error. Its tag is the same as ShowErrorCommand's, so both
     * overloads are recorded under one name.
     */
    public class ShowError1Command extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        public final java.lang.String messageRes;
        public final int[] messageArgs;

        ShowError1Command(java.lang.String messageRes,int[] messageArgs) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
            this.messageArgs = messageArgs;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.showError(messageRes,messageArgs);
        }
    }


    /**
     * Holds a resource id and its int arguments for the resource-based showError overload.
     */
    public class ShowErrorCommand extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        public final int messageRes;
        public final int[] messageArgs;

        ShowErrorCommand(int messageRes,int[] messageArgs) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
            this.messageArgs = messageArgs;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.showError(messageRes,messageArgs);
        }
    }


    /**
     * The only argument-free command here kept with AddToEndStrategy; the other two use
     * OneExecutionStateStrategy.
     */
    public class HideProgressCommand extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.hideProgress();
        }
    }


    public class HideNewStocksIndicatorCommand extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        HideNewStocksIndicatorCommand() {
            super("hideNewStocksIndicator", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.hideNewStocksIndicator();
        }
    }


    public class SetVisibilityOfNotInternetLayCommand extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        public final boolean isVisible;

        SetVisibilityOfNotInternetLayCommand(boolean isVisible) {
            super("setVisibilityOfNotInternetLay", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.setVisibilityOfNotInternetLay(isVisible);
        }
    }


    public class SetVisibilityOfStocksGroupCommand extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        public final boolean isVisible;

        SetVisibilityOfStocksGroupCommand(boolean isVisible) {
            super("setVisibilityOfStocksGroup", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.setVisibilityOfStocksGroup(isVisible);
        }
    }


    /**
     * Unlike the other two visibility commands, this one uses AddToEndStrategy, since its
     * interface method carries no strategy annotation.
     */
    public class SetVisibilityOfDetailsBtnCommand extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        public final boolean isVisible;

        SetVisibilityOfDetailsBtnCommand(boolean isVisible) {
            super("setVisibilityOfDetailsBtn", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.setVisibilityOfDetailsBtn(isVisible);
        }
    }


    /**
     * Stores the URL to open; OneExecutionStateStrategy limits it to a single delivery.
     */
    public class TransitionToUrlCommand extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        public final java.lang.String targetUrl;

        TransitionToUrlCommand(java.lang.String targetUrl) {
            super("transitionToUrl", OneExecutionStateStrategy.class);
            this.targetUrl = targetUrl;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.transitionToUrl(targetUrl);
        }
    }


    /**
     * Stores the stock list for the pager. With AddToEndStrategy, each later attach rebuilds the
     * adapter from it.
     */
    public class InitAdapterCommand extends ViewCommand<norvavel.tion.ru.presentation.stocks.IStocksView> {
        public final java.util.List<norvavel.tion.ru.domain.entity.Stock> stockList;

        InitAdapterCommand(java.util.List<norvavel.tion.ru.domain.entity.Stock> stockList) {
            super("initAdapter", AddToEndStrategy.class);
            this.stockList = stockList;
        }

        @Override
        public void apply(norvavel.tion.ru.presentation.stocks.IStocksView mvpView) {
            mvpView.initAdapter(stockList);
        }
    }

}
