/*
 * Close button for the suggestion strip. A click does something only when the input board exists.
 * It then commits the whole composing buffer as text, with compose mode forced to COMMIT for the
 * duration and the composer flushed both before and after. Last, it dismisses the board's panel
 * and logs the click.
 */
package app.toolbar;

import android.view.View;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;

import app.context.AppContextHolder;

import com.bralerix.event.app.EventLogger;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import composing.ComposingState;
import entry.BaseEntry;
import input.ComposeMode;
import input.Composer;
import app.boardmenu.BoardView;

/**
 * Suggestion close button.
 */

public final class SuggestionCloseEntry extends BaseEntry {
    public View.OnClickListener closeListener = new android.view.View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // If no input board is registered, the click does nothing, not even logging.
            BoardView inputBoard = (BoardView) BoardManager.getBoard(KeyboardFeature.BOARD_INPUT);

            if (inputBoard != null) {
                ComposingState composingState = ComposingState.instance;
                StringBuilder sb = composingState.buffer.text;
                // If the buffer has no text, an empty string is still committed rather than the
                // commit being skipped.
                String s = "";

                if (sb != null) {
                    s = sb.toString();
                }

                Composer composer = composingState.composer;

                if (composer != null) {
                    composer.flush();
                }

                // The previous mode is saved so that the forced COMMIT mode lasts only for this
                // one commit.
                ComposeMode temp = composingState.keyboardState.composeMode;
                composingState.keyboardState.composeMode = ComposeMode.COMMIT;
                composingState.commit(s);
                // composer is read again after commit, so the flush reaches whichever composer is
                // current at that point.
                composer = composingState.composer;
                if (composer != null) {
                    composer.flush();
                }

                composingState.keyboardState.composeMode = temp;

                // The panel is dismissed only after the text is committed and the mode restored.
                inputBoard.panel.dismiss();

                AppContextHolder.getInstance().getContext();
                EventLogger.log("suggestion_close", "click", "click", null, null);
            }
        }
    };

    public SuggestionCloseEntry() {
        super(1);
    }

    @Override
    public final void bind(EntryModel source) {
        entryView.setOnClickListener(closeListener);
    }
}
