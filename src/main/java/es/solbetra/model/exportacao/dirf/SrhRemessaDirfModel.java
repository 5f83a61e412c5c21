package es.solbetra.model.exportacao.dirf;

import es.brucutu.business.MesType;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TpPeriodoRemessaDirfType;
import es.solbetra.types.TpRemessaDirfType;

public class SrhRemessaDirfModel {
	private TpRemessaDirfType tpRemessaDirf;
	private EntidadeModel entidade;
	private SrhPessoaFisicaModel responsavel;
	private TpPeriodoRemessaDirfType tpPeriodoRemessaDirf;
	private Integer anoCalendario;
	private boolean gerarRidacPeloRh;
	private int anoReferencia;
	private Object indicadorPlanoSaude;
	private MesType mesInicioTpMensal;
	private MesType mesFimTpMensal;

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setAnoCalendario(Integer anoCalendario) {
		this.anoCalendario = anoCalendario;
	}

	public void setGerarRidacPeloRh(boolean gerarRidacPeloRh) {
		this.gerarRidacPeloRh = gerarRidacPeloRh;
	}

	public void setResponsavel(SrhPessoaFisicaModel responsavel) {
		this.responsavel = responsavel;
	}

	public void setAnoReferencia(int anoReferencia) {
		this.anoReferencia = anoReferencia;
	}

	public TpRemessaDirfType getTpRemessaDirf() {
		return tpRemessaDirf;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public SrhPessoaFisicaModel getResponsavel() {
		return responsavel;
	}

	public void setIndicadorPlanoSaude(Object indicadorPlanoSaude) {
		this.indicadorPlanoSaude = indicadorPlanoSaude;
	}

	public void setTpRemessaDirf(TpRemessaDirfType tpRemessaDirf) {
		this.tpRemessaDirf = tpRemessaDirf;
	}

	public void setTpPeriodoRemessaDirf(TpPeriodoRemessaDirfType tpPeriodoRemessaDirf) {
		this.tpPeriodoRemessaDirf = tpPeriodoRemessaDirf;
	}

	public void setMesInicioTpMensal(MesType mesInicioTpMensal) {
		this.mesInicioTpMensal = mesInicioTpMensal;
	}

	public void setMesFimTpMensal(MesType mesFimTpMensal) {
		this.mesFimTpMensal = mesFimTpMensal;
	}

	public TpPeriodoRemessaDirfType getTpPeriodoRemessaDirf() {
		return tpPeriodoRemessaDirf;
	}
}
