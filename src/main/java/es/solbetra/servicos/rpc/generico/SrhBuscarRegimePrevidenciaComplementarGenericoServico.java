package es.solbetra.servicos.rpc.generico;

import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoVerbaModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpRpcLayoutConvenioType;
import java.util.Date;
import java.util.List;

public class SrhBuscarRegimePrevidenciaComplementarGenericoServico {
	public List<SrhRegimePrevidenciaComplementarGenericoModel> buscarConvenios(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> buscarParticipantesDosConvenios(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public int contarMatriculasVinculadasAoParticipante(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhSolicitacaoRpcGenericaModel> buscarSolicitacoesParaExportacaoCadastralPrevcom(Integer numero1, Integer numero2, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<Object[]> buscarPessoasElegiveisAdesaoAutomaticaPrevcom(Integer numero1, Integer numero2, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhItemCalculoModel> buscarItensCalculoParaExportacaoFinanceiroPrevcom(Integer numero1, Integer numero2, Integer numero3, Integer numero4) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhRegimePrevidenciaComplementarGenericoVerbaModel> buscarVerbasDoConvenio(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhBuscarRegimePrevidenciaComplementarGenericoServico(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhRegimePrevidenciaComplementarGenericoModel> buscarConveniosAtivosParaCalculo(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhRegimePrevidenciaComplementarGenericoModel> buscarRegimePrevidenciaComplementarGenericoPaginado(Integer numero1, Object valor, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public int contarMatriculasVinculadasAoConvenio(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhRegimePrevidenciaComplementarGenericoModel> buscarConveniosAtivosPorTipoLayout(Integer numero, TpRpcLayoutConvenioType tpRpcLayoutConvenioType) {
		throw new UnsupportedOperationException("GAP");
	}
}
