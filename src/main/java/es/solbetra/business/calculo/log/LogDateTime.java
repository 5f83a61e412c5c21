package es.solbetra.business.calculo.log;

import java.util.Date;

public class LogDateTime {
	public LogDateTime(String texto, Date date1, Date date2) {
		throw new UnsupportedOperationException("GAP");
	}
}
