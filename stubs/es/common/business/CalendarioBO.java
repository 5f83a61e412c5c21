package es.common.business;

import es.common.dao.DaoBase;
import java.util.Date;

/**
 * Stand-in for outside code (es.common.business).
 */
public class CalendarioBO {
	public boolean ehFeriado(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalendarioBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
