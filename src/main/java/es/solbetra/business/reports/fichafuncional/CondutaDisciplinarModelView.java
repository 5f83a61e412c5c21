package es.solbetra.business.reports.fichafuncional;

import es.solbetra.model.SrhCondutaDisciplinarModel;

public class CondutaDisciplinarModelView {
	public CondutaDisciplinarModelView(SrhCondutaDisciplinarModel srhCondutaDisciplinarModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
