/*
 * Plain holder for the DIRF/eSocial generation options: health-plan indicator, period type, start
 * and end month, responsible person, calendar year and a flag. No setter checks or relates its
 * values, so a start month after the end month, or a null year, is kept as given.
 */
package es.solbetra.controlador.remessa.dirfesocial;

import es.brucutu.business.MesType;
import es.solbetra.types.TpPeriodoRemessaDirfType;
import es.solbetra.types.TpSimNaoType;

public class DirfEsocialModelView {
	private TpSimNaoType indicadorPlanoSaude;
	private TpPeriodoRemessaDirfType tpPeriodoRemessaDirf;
	/**
	 * Start and end of the period as MesType; their order is not enforced here.
	 */
	private MesType mesInicio;
	private MesType mesFim;
	/**
	 * Boxed, so it stays null until set.
	 */
	private Integer codPessoaResponsavel;
	/**
	 * Boxed, so it stays null until set.
	 */
	private Integer anoCalendario;
	/**
	 * Primitive, so it reads false when never set.
	 */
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

	public void setIndicadorPlanoSaude(TpSimNaoType indicadorPlanoSaude) {
		this.indicadorPlanoSaude = indicadorPlanoSaude;
	}

	public void setTpPeriodoRemessaDirf(TpPeriodoRemessaDirfType tpPeriodoRemessaDirf) {
		this.tpPeriodoRemessaDirf = tpPeriodoRemessaDirf;
	}

	public void setMesInicio(MesType mesInicio) {
		this.mesInicio = mesInicio;
	}

	public void setMesFim(MesType mesFim) {
		this.mesFim = mesFim;
	}

	public void setCodPessoaResponsavel(Integer codPessoaResponsavel) {
		this.codPessoaResponsavel = codPessoaResponsavel;
	}

	public void setAnoCalendario(Integer anoCalendario) {
		this.anoCalendario = anoCalendario;
	}

	public void setGerarRidacPeloRh(boolean gerarRidacPeloRh) {
		this.gerarRidacPeloRh = gerarRidacPeloRh;
	}
}
