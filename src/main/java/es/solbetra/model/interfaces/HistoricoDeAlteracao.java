package es.solbetra.model.interfaces;

import java.util.Date;

/**
 * A row of a history: the date from which it holds orders the history.
 */
public interface HistoricoDeAlteracao {

	/**
	 * Rows with equal dates get no defined order from this interface alone.
	 */
	Date getDataDeAlteracao();
}
