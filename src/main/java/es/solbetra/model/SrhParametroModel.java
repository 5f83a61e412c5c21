package es.solbetra.model;

import es.solbetra.types.TpSimNaoType;
import java.util.Date;

public class SrhParametroModel {
	private Object validarCompetenciaRpa;
	private Object removerVerbaFuncaoSimples;
	private Object removerVerbaFuncaoComposta;
	private Object logRemoverVerbaFuncao;
	private Object validarPatronalRGPS;
	private Object validarDescontoPrevidenciaSeguradoRPPS;
	private Object validarPatronalRPPS;
	private Date dtInicioRPC;
	private Object tipoLogDateTimeExecucaoCalc;
	private Object regimeCalculo;
	private Object motivoRPC;
	private Object sistemaCadastroAvaliacao;
	private String pastaDestinoImagem;
	private Integer periodoSolicitacaoAlteracaoAliquotaRPC;
	private SrhCompetenciaModel competenciaCalculoRetroativo;
	private Object competenciaImplantacao;
	private TpSimNaoType periodicoV2;
	private Object fgtsAciRemuneracaoBase;
	private Object bloquearQuandoCalcExecutado;
	private Object permiteRepetirVerbaAlternativaDentroDaCompetencia;
	private Object permiteRepetirVerbaCoparticipacaoDentroDaCompetencia;
	private Object permiteRepetirVerbaReembolsoDentroDaCompetencia;
	private TpSimNaoType insencaoIrrfModelistiaGrave;
	private int mesLiberacaoComprovanteRend;
	private int diaLiberacaoComprovanteRend;
	private Object previdComBaseSomaPensionistasParaPensaoDividida;
	private TpSimNaoType validarMatriculasCalculoGeracaoPeriodicos;

	public Object getValidarCompetenciaRpa() {
		return validarCompetenciaRpa;
	}

	public Object getRemoverVerbaFuncaoSimples() {
		return removerVerbaFuncaoSimples;
	}

	public Object getRemoverVerbaFuncaoComposta() {
		return removerVerbaFuncaoComposta;
	}

	public Object getLogRemoverVerbaFuncao() {
		return logRemoverVerbaFuncao;
	}

	public Object getValidarPatronalRGPS() {
		return validarPatronalRGPS;
	}

	public Object getValidarDescontoPrevidenciaSeguradoRPPS() {
		return validarDescontoPrevidenciaSeguradoRPPS;
	}

	public Object getValidarPatronalRPPS() {
		return validarPatronalRPPS;
	}

	public Date getDtInicioRPC() {
		return dtInicioRPC;
	}

	public Object getTipoLogDateTimeExecucaoCalc() {
		return tipoLogDateTimeExecucaoCalc;
	}

	public Object getRegimeCalculo() {
		return regimeCalculo;
	}

	public Object getMotivoRPC() {
		return motivoRPC;
	}

	public Object getSistemaCadastroAvaliacao() {
		return sistemaCadastroAvaliacao;
	}

	public String getPastaDestinoImagem() {
		return pastaDestinoImagem;
	}

	public Integer getPeriodoSolicitacaoAlteracaoAliquotaRPC() {
		return periodoSolicitacaoAlteracaoAliquotaRPC;
	}

	public SrhCompetenciaModel getCompetenciaCalculoRetroativo() {
		return competenciaCalculoRetroativo;
	}

	public String escreverParametrosDoCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getCompetenciaImplantacao() {
		return competenciaImplantacao;
	}

	public TpSimNaoType getPeriodicoV2() {
		return periodicoV2;
	}

	public Object getFgtsAciRemuneracaoBase() {
		return fgtsAciRemuneracaoBase;
	}

	public Object getBloquearQuandoCalcExecutado() {
		return bloquearQuandoCalcExecutado;
	}

	public Object getPermiteRepetirVerbaAlternativaDentroDaCompetencia() {
		return permiteRepetirVerbaAlternativaDentroDaCompetencia;
	}

	public Object getPermiteRepetirVerbaCoparticipacaoDentroDaCompetencia() {
		return permiteRepetirVerbaCoparticipacaoDentroDaCompetencia;
	}

	public Object getPermiteRepetirVerbaReembolsoDentroDaCompetencia() {
		return permiteRepetirVerbaReembolsoDentroDaCompetencia;
	}

	public TpSimNaoType getInsencaoIrrfModelistiaGrave() {
		return insencaoIrrfModelistiaGrave;
	}

	public int getMesLiberacaoComprovanteRend() {
		return mesLiberacaoComprovanteRend;
	}

	public int getDiaLiberacaoComprovanteRend() {
		return diaLiberacaoComprovanteRend;
	}

	public Object getPrevidComBaseSomaPensionistasParaPensaoDividida() {
		return previdComBaseSomaPensionistasParaPensaoDividida;
	}

	public Boolean ehMesComercial() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setValidarMatriculasCalculoGeracaoPeriodicos(TpSimNaoType validarMatriculasCalculoGeracaoPeriodicos) {
		this.validarMatriculasCalculoGeracaoPeriodicos = validarMatriculasCalculoGeracaoPeriodicos;
	}
}
