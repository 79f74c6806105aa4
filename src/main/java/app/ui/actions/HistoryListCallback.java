/*
 * Handles three kinds of callbacks for a HistoryFragment, picked by mode: mode 0 and the default
 * case receive a list of History entries, and mode 1 receives a Boolean. The list cases rebuild
 * the fragment's shared items list as header strings interleaved with entries, then ask the
 * fragment to show it and refresh its empty state. Mode 0 rebuilds only when sectionTitle is not
 * "History", and the default case only when it is. Mode 1 queues a MissingVideoPruner on the
 * repository when the Boolean is true.
 */
package app.ui.actions;

import status.MissingVideoPruner;
import status.StatusRepository;
import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.model.History;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HistoryListCallback implements Function1 {
    public final int mode;
    public final HistoryFragment owner;

    public HistoryListCallback(HistoryFragment historyFragment, int i) {
        this.mode = i;
        this.owner = historyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                List list = (List) obj;
                int size = list.size();
                HistoryFragment historyFragment = owner;
                // sortOrder receives the list size. items is cleared and filteredItems replaced
                // even when the section check below skips the rebuild.
                historyFragment.sortOrder = size;
                ArrayList arrayList = historyFragment.items;
                arrayList.clear();
                historyFragment.filteredItems = list;
                if (!Intrinsics.areEqual(historyFragment.sectionTitle, "History")) {
                    if (!list.isEmpty()) {
                        Iterator<History> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            History entity = iterator.next();
                            // Entries are grouped by the string this helper returns for the
                            // timestamp, in incoming order with no re-sorting. Keys k1, k1, k2 for
                            // A, B, C give [k1, A, B, k2, C]; a later entry with key k1 would be
                            // appended after C, under k2's header.
                            String yearMonth = com.bumptech.glide.c_2.m(entity.getTimeStamp());
                            if (!arrayList.contains(yearMonth)) {
                                arrayList.add(yearMonth);
                                arrayList.add(entity);
                            } else {
                                arrayList.add(entity);
                            }
                        }
                    }
                    historyFragment.showHistoryList(arrayList);
                    historyFragment.updateEmptyState();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // A false value does nothing. The History section uses pruner mode 4; other
                // sections use mode 1 and then clear the fragment's history.
                if (((Boolean) obj).booleanValue()) {
                    HistoryFragment historyFragment = owner;
                    if (Intrinsics.areEqual(historyFragment.sectionTitle, "History")) {
                        StatusRepository repository = historyFragment.getViewModel().repository;
                        repository.getClass();
                        TaskExecutor.execute(repository, new MissingVideoPruner(repository, 4));
                    } else {
                        StatusRepository repository = historyFragment.getViewModel().repository;
                        repository.getClass();
                        TaskExecutor.execute(repository, new MissingVideoPruner(repository, 1));
                        historyFragment.clearHistory();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                List videoList = (List) obj;
                HistoryFragment downloadList = owner;
                // Any exception while rebuilding is printed and swallowed, and Unit is still
                // returned.
                try {
                    if (Intrinsics.areEqual(downloadList.sectionTitle, "History")) {
                        Intrinsics.checkNotNull(videoList);
                        downloadList.allItems = videoList;
                        downloadList.items.clear();
                        Iterator<History> iterator = videoList.iterator();
                        while (iterator.hasNext()) {
                            History entity = iterator.next();
                            String yearMonth = com.bumptech.glide.c_2.m(entity.getTimeStamp());
                            if (!downloadList.items.contains(yearMonth)) {
                                downloadList.items.add(yearMonth);
                                downloadList.items.add(entity);
                            } else {
                                downloadList.items.add(entity);
                            }
                        }
                        downloadList.showHistoryList(downloadList.items);
                        downloadList.updateEmptyState();
                    }
                    return Unit.INSTANCE;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
