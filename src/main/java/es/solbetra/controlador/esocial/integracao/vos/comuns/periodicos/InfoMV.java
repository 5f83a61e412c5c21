package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.model.esocial.types.geral.EsocialIndicadorDescontoContribuicaoPrevidenciariaType;
import java.util.ArrayList;

public class InfoMV {
	private ArrayList remunOutrEmpr;
	private EsocialIndicadorDescontoContribuicaoPrevidenciariaType indMV;

	public void setRemunOutrEmpr(ArrayList remunOutrEmpr) {
		this.remunOutrEmpr = remunOutrEmpr;
	}

	public ArrayList getRemunOutrEmpr() {
		return remunOutrEmpr;
	}

	public void setIndMV(EsocialIndicadorDescontoContribuicaoPrevidenciariaType indMV) {
		this.indMV = indMV;
	}
}
