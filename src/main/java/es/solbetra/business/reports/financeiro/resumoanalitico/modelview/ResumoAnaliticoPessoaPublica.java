package es.solbetra.business.reports.financeiro.resumoanalitico.modelview;

import es.solbetra.model.calculo.SrhItemCalculoModel;

public class ResumoAnaliticoPessoaPublica {
	public void adicionarVerba(SrhItemCalculoModel srhItemCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
