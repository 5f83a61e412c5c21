package es.solbetra.business.calculo;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpCalculoType;
import java.util.Collection;
import java.util.List;

public class CalculoBO {
	public List<SrhCalculoModel> getCalculosFeriasComItensPorCompetencia(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public void verificarCalculoRescisaoParaExecucao() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean existemMatriculasComRescisoesParaCalcular(CalculoRescisaoModelView calculoRescisaoModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isCalculoHomologadoPorCompetencia(TpCalculoType tpCalculoType, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoBO(AuxSessionModel auxSessionModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCalculoModel getCalculoComItens(int numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosMensaisPorExercicio(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosPrimeiraParcela(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosAdiantamentoPorExercicio(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosSegundaParcela(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhCalculoModel> obterCalculosMensaisParaAsMatriculasEmFeriasNaCompetencia(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void checkExecucaoCalculoMensalMatricula(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isCalculoMensalExecutado() {
		throw new UnsupportedOperationException("GAP");
	}

	public void checkCalculoMensalExecutadoENaoHomologado() {
		throw new UnsupportedOperationException("GAP");
	}

	public void checkExecucaoCalculoMensal() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isCalculoExecutadoPorCompetencia(TpCalculoType tpCalculoType, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarCalculoAdiantamento() {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarCalculoFeriasParaExecucao(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarCalculoMensalParaExecucao() {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarCalculoPrimeiraParcelaDecimoParaExecucao() {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarCalculoSegParDecimoParaExecucao() {
		throw new UnsupportedOperationException("GAP");
	}
}
