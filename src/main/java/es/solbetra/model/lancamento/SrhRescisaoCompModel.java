package es.solbetra.model.lancamento;

import java.util.Date;

public class SrhRescisaoCompModel {
	private Date dtRescisaoComp;
	private SrhRescisaoModel rescisao;

	public Date getDtRescisaoComp() {
		return dtRescisaoComp;
	}

	public SrhRescisaoModel getRescisao() {
		return rescisao;
	}
}
