package es.solbetra.business.calculo.mensal;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import java.util.Collection;
import java.util.List;

public class CalculoMensalBO {
	public CalculoMensalBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> getAfastamentos(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosMensaisConselheiroNoExercicio(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosDecimoComplementarCompentencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosRescisoesComplementaresCompentencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosRescisoesCompentencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosPriParDecimoNoExercicio(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFeriasModel> getFeriasComCompetenciaCalculoNaCompetenciaCalculadas(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFeriasModel> getFeriasComCompetenciaCalculoNaCompetenciaNaoCalculadas(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFeriasModel> obterFeriasJaCalculaComPeriodoDentroDaCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFeriasModel> getFeriasComSomentePeriodosNaCompetenciaNaoCalculadas(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosFeriasNoExercicio(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosAdiantamentosCompentencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhHoraExtraModel> getHorasExtrasCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPlantaoModel> getPlantoesCompetencia(SrhCompetenciaModel srhCompetenciaModel, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFaltaModel> getFaltas() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAtrasoModel> getAtrasosCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhDiariaModel> getDiariasCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhConsignacaoBancoModel> getConsignacoesBancoCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhConsignacaoRepBancarioModel> getConsignacoesCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhConsignacaoRepBancarioModel> getConsignacoesCompetenciaCorrente() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFeriasModel> obterFeriasJaCalculaComPeriodoDentroDaCompetenciaAtual() {
		throw new UnsupportedOperationException("GAP");
	}
}
