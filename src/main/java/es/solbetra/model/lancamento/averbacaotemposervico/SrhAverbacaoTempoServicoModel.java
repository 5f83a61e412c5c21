package es.solbetra.model.lancamento.averbacaotemposervico;

import es.solbetra.types.TpVinculoEmpregaticioType;
import java.util.Date;

public class SrhAverbacaoTempoServicoModel {
	private TpVinculoEmpregaticioType tpVinculoEmpregaticio;
	private Date dtFim;
	private Date dtInicio;
	private Boolean ats;
	private Boolean aposentadoria;

	public TpVinculoEmpregaticioType getTpVinculoEmpregaticio() {
		return tpVinculoEmpregaticio;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public Boolean getAts() {
		return ats;
	}

	public Boolean getAposentadoria() {
		return aposentadoria;
	}
}
