package es.solbetra.business.previdencia;

import es.brucutu.front.paginacao.Paginacao;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhPrevidenciaFaixaAposentadoPensionistaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaSFModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import java.util.List;

public class PrevidenciaVigenciaBO {
	public PrevidenciaVigenciaBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPrevidenciaVigenciaModel buscarPrevidenciaVigenciaVigentePorTipo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhPrevidenciaVigenciaModel> buscarPrevidenciaVigenciaPaginado(Object valor, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPrevidenciaModel> buscarPrevidenciasOrdenadasPorTipo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPrevidenciaModel> buscarPrevidencias(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPrevidenciaVigenciaModel inserirAtualizar(SrhPrevidenciaVigenciaModel srhPrevidenciaVigenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPrevidenciaFaixaModel> buscarPrevidenciaFaixaPorIdPrevidenciaVigencia(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPrevidenciaSFModel> buscarPrevidenciaSalarioFamiliaPorIdPrevidenciaVigencia(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPrevidenciaFaixaAposentadoPensionistaModel> buscarPrevidenciaFaixaAposentadoPensionistaPorIdPrevidenciaVigencia(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluir(SrhPrevidenciaVigenciaModel srhPrevidenciaVigenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
