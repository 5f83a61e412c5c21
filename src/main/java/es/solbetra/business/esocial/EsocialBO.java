package es.solbetra.business.esocial;

import es.dao.Conexao;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.MolestiaGraveEsocialVO;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.esocial.SrhEsocialTabela6Model;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhMovimentoEConsignadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Date;
import java.util.List;

public class EsocialBO {
	public List<SrhEsocialTabela6Model> recuperarPaisesEsocialTabela6(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhMovimentoEConsignadoModel> buscarMovimentoEConsignado(Conexao conexao, Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<MolestiaGraveEsocialVO> buscarAposentadoPensionistaMolestiaGrave(Conexao conexao, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> recuperarAfastamentosDuranteInicioPrimeiraFase(Date date, Integer numero1, Conexao conexao, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPeriodoFeriasModel> recuperarPeriodoFeriasConsiderandoPeriodoSegundaFase(Integer numero1, Conexao conexao, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> listaPessoaPublicasComCategoriaAtivasPorCodPessoa(Integer numero1, Integer numero2, Integer numero3, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Date obterDataTerminoAposentadoria(Conexao conexao, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Date obterDataTerminoPensao(Conexao conexao, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
