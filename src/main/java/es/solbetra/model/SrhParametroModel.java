package es.solbetra.model;

import es.solbetra.types.TpLogDateTimeExecucaoCalcType;
import es.solbetra.types.TpRegimeCalculoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpSistemasType;
import java.util.Date;

public class SrhParametroModel {
	private TpSimNaoType validarCompetenciaRpa;
	private TpSimNaoType removerVerbaFuncaoSimples;
	private TpSimNaoType removerVerbaFuncaoComposta;
	private TpSimNaoType logRemoverVerbaFuncao;
	private TpSimNaoType validarPatronalRGPS;
	private TpSimNaoType validarDescontoPrevidenciaSeguradoRPPS;
	private TpSimNaoType validarPatronalRPPS;
	private Date dtInicioRPC;
	private TpLogDateTimeExecucaoCalcType tipoLogDateTimeExecucaoCalc;
	private TpRegimeCalculoType regimeCalculo;
	private Object motivoRPC;
	private TpSistemasType sistemaCadastroAvaliacao;
	private String pastaDestinoImagem;
	private Integer periodoSolicitacaoAlteracaoAliquotaRPC;
	private SrhCompetenciaModel competenciaCalculoRetroativo;
	private SrhCompetenciaModel competenciaImplantacao;
	private TpSimNaoType periodicoV2;
	private TpSimNaoType fgtsAciRemuneracaoBase;
	private TpSimNaoType bloquearQuandoCalcExecutado;
	private TpSimNaoType permiteRepetirVerbaAlternativaDentroDaCompetencia;
	private TpSimNaoType permiteRepetirVerbaCoparticipacaoDentroDaCompetencia;
	private TpSimNaoType permiteRepetirVerbaReembolsoDentroDaCompetencia;
	private TpSimNaoType insencaoIrrfModelistiaGrave;
	private int mesLiberacaoComprovanteRend;
	private int diaLiberacaoComprovanteRend;
	private TpSimNaoType previdComBaseSomaPensionistasParaPensaoDividida;
	private TpSimNaoType validarMatriculasCalculoGeracaoPeriodicos;

	public TpSimNaoType getValidarCompetenciaRpa() {
		return validarCompetenciaRpa;
	}

	public TpSimNaoType getRemoverVerbaFuncaoSimples() {
		return removerVerbaFuncaoSimples;
	}

	public TpSimNaoType getRemoverVerbaFuncaoComposta() {
		return removerVerbaFuncaoComposta;
	}

	public TpSimNaoType getLogRemoverVerbaFuncao() {
		return logRemoverVerbaFuncao;
	}

	public TpSimNaoType getValidarPatronalRGPS() {
		return validarPatronalRGPS;
	}

	public TpSimNaoType getValidarDescontoPrevidenciaSeguradoRPPS() {
		return validarDescontoPrevidenciaSeguradoRPPS;
	}

	public TpSimNaoType getValidarPatronalRPPS() {
		return validarPatronalRPPS;
	}

	public Date getDtInicioRPC() {
		return dtInicioRPC;
	}

	public TpLogDateTimeExecucaoCalcType getTipoLogDateTimeExecucaoCalc() {
		return tipoLogDateTimeExecucaoCalc;
	}

	public TpRegimeCalculoType getRegimeCalculo() {
		return regimeCalculo;
	}

	public Object getMotivoRPC() {
		return motivoRPC;
	}

	public TpSistemasType getSistemaCadastroAvaliacao() {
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

	public SrhCompetenciaModel getCompetenciaImplantacao() {
		return competenciaImplantacao;
	}

	public TpSimNaoType getPeriodicoV2() {
		return periodicoV2;
	}

	public TpSimNaoType getFgtsAciRemuneracaoBase() {
		return fgtsAciRemuneracaoBase;
	}

	public TpSimNaoType getBloquearQuandoCalcExecutado() {
		return bloquearQuandoCalcExecutado;
	}

	public TpSimNaoType getPermiteRepetirVerbaAlternativaDentroDaCompetencia() {
		return permiteRepetirVerbaAlternativaDentroDaCompetencia;
	}

	public TpSimNaoType getPermiteRepetirVerbaCoparticipacaoDentroDaCompetencia() {
		return permiteRepetirVerbaCoparticipacaoDentroDaCompetencia;
	}

	public TpSimNaoType getPermiteRepetirVerbaReembolsoDentroDaCompetencia() {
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

	public TpSimNaoType getPrevidComBaseSomaPensionistasParaPensaoDividida() {
		return previdComBaseSomaPensionistasParaPensaoDividida;
	}

	public Boolean ehMesComercial() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setValidarMatriculasCalculoGeracaoPeriodicos(TpSimNaoType validarMatriculasCalculoGeracaoPeriodicos) {
		this.validarMatriculasCalculoGeracaoPeriodicos = validarMatriculasCalculoGeracaoPeriodicos;
	}
}
