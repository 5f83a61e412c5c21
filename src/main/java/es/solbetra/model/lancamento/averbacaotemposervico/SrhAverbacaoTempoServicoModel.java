package es.solbetra.model.lancamento.averbacaotemposervico;

import java.util.Date;

public class SrhAverbacaoTempoServicoModel {
	private Object tpVinculoEmpregaticio;
	private Date dtFim;
	private Object dtInicio;
	private Boolean ats;
	private Boolean aposentadoria;

	public Object getTpVinculoEmpregaticio() {
		return tpVinculoEmpregaticio;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public Object getDtInicio() {
		return dtInicio;
	}

	public Boolean getAts() {
		return ats;
	}

	public Boolean getAposentadoria() {
		return aposentadoria;
	}
}
