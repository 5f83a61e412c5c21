/*
 * Copies the date and description of one disciplinary record from its model when built and offers
 * only getters.
 */
package es.solbetra.business.reports.fichafuncional;

import es.solbetra.model.SrhCondutaDisciplinarModel;

import java.util.Date;

/**
 * A disciplinary record of the employee record.
 */
public class CondutaDisciplinarModelView {

	private Date data;
	private String descricao;

	public CondutaDisciplinarModelView(SrhCondutaDisciplinarModel conduta) {
		this.data = conduta.getDtConduta();
		this.descricao = conduta.getDescricao();
	}

	public Date getData() {
		return data;
	}

	public String getDescricao() {
		return descricao;
	}
}
