/*
 * Runs a Room query that was built and bound in SearchHistoryDaoImpl.getRecent() against the DAO's
 * database, and maps every row to a SearchHistoryDto. call() only reads the statement, so each
 * call runs the same query again. The cursor is closed on every path, but the statement itself is
 * released only in finalize().
 */
package searchhistory;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import app.core2.MoscowDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public final class RecentSearchesCallable implements Callable<List<SearchHistoryDto>> {
    public final RoomSQLiteQuery _statement;
    public final SearchHistoryDaoImpl dao;

    public RecentSearchesCallable(SearchHistoryDaoImpl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this._statement = _statement;
    }

    // releases the query statement once this callable is collected
    @Override
    public final void finalize() {
        this._statement.release();
    }

    @Override
    public List<SearchHistoryDto> call() throws Exception {
        // false leaves the cursor uncopied, and null passes no cancellation signal.
        Cursor _cursor = DBUtil.query(this.dao.db, this._statement, false, null);
        try {
            // Each column index is looked up once by name, before the loop; a missing column
            // throws here, and the finally still closes the cursor.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            // The list is pre-sized from the row count, which the LIMIT 5 in getRecent()'s query
            // caps at five.
            List<SearchHistoryDto> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpSearchId;
                // A NULL id becomes a null Integer rather than being read with getInt.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpSearchId = null;
                } else {
                    _tmpSearchId = Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                }
                String _tmpSearchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
                final MoscowDate _tmpSearchDate;
                // The date column holds epoch milliseconds: a stored 60000 becomes a Date one
                // minute after the epoch, wrapped in MoscowDate.
                final long _tmp = _cursor.getLong(_cursorIndexOfSearchDate);
                _tmpSearchDate = new MoscowDate(new Date(_tmp));
                final SearchHistoryDto _item = new SearchHistoryDto(_tmpSearchId,_tmpSearchQuery,_tmpSearchDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
