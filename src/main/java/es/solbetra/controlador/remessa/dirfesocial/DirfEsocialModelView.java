package es.solbetra.controlador.remessa.dirfesocial;

import es.brucutu.business.MesType;
import es.solbetra.types.TpPeriodoRemessaDirfType;
import es.solbetra.types.TpSimNaoType;

public class DirfEsocialModelView {
	private TpSimNaoType indicadorPlanoSaude;
	private TpPeriodoRemessaDirfType tpPeriodoRemessaDirf;
	private MesType mesInicio;
	private MesType mesFim;
	private Integer codPessoaResponsavel;
	private Integer anoCalendario;
	private boolean gerarRidacPeloRh;

	public TpSimNaoType getIndicadorPlanoSaude() {
		return indicadorPlanoSaude;
	}

	public TpPeriodoRemessaDirfType getTpPeriodoRemessaDirf() {
		return tpPeriodoRemessaDirf;
	}

	public MesType getMesInicio() {
		return mesInicio;
	}

	public MesType getMesFim() {
		return mesFim;
	}

	public Integer getCodPessoaResponsavel() {
		return codPessoaResponsavel;
	}

	public Integer getAnoCalendario() {
		return anoCalendario;
	}

	public boolean isGerarRidacPeloRh() {
		return gerarRidacPeloRh;
	}
}
