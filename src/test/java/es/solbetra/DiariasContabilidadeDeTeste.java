package es.solbetra;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.scp55.model.Scp55DiariaModel;
import es.model.scp55.model.Scp55EmpenhoDetalheModel;
import es.model.scp55.model.Scp55EmpenhoModel;
import es.model.scp55.model.Scp55EstornoPagamentoModel;
import es.model.scp55.model.Scp55FornecedorModel;
import es.model.scp55.model.Scp55LiquidacaoModel;
import es.model.scp55.model.Scp55PagamentoEfetivadoModel;
import es.model.scp55.model.Scp55PagamentoModel;
import es.model.sgpm.model.PessoaModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Per-diems (diárias) paid by the accounting system (scp55) to a person, in the session's entity: the
 * empenho of the person as supplier, its liquidação with the diária, the payment and its
 * effective date, and optionally a reversal (estorno) of part of it.
 */
public final class DiariasContabilidadeDeTeste {

	private DiariasContabilidadeDeTeste() {
	}

	/** A diária of the value paid on the date; returns the payment's id. */
	public static Integer diariaPaga(AuxSessionModel sessao, Integer codPessoa, String valor, Date data, String estorno) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			Object entidade = sessao.getEntidade();
			Scp55FornecedorModel fornecedor = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55FornecedorModel.class, "codFornecedor",
					proximo(conexao, "SELECT MAX(f.codFornecedor) FROM Scp55FornecedorModel f"), "pessoa", conexao.buscar(PessoaModel.class, codPessoa)));
			Scp55EmpenhoDetalheModel detalhe = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55EmpenhoDetalheModel.class, "idEmpenhoDetalhe",
					proximo(conexao, "SELECT MAX(d.idEmpenhoDetalhe) FROM Scp55EmpenhoDetalheModel d"), "fornecedor", fornecedor));
			Scp55EmpenhoModel empenho = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55EmpenhoModel.class, "idEmpenho",
					proximo(conexao, "SELECT MAX(e.idEmpenho) FROM Scp55EmpenhoModel e"), "empenhoDetalhe", detalhe));
			Scp55LiquidacaoModel liquidacao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55LiquidacaoModel.class, "idLiquidacao",
					proximo(conexao, "SELECT MAX(l.idLiquidacao) FROM Scp55LiquidacaoModel l"), "entidade", entidade, "empenho", empenho));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55DiariaModel.class, "idDiaria", proximo(conexao, "SELECT MAX(d.idDiaria) FROM Scp55DiariaModel d"),
					"liquidacao", liquidacao));
			Integer idPagamento = proximo(conexao, "SELECT MAX(p.idPagamento) FROM Scp55PagamentoModel p");
			Scp55PagamentoModel pagamento = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55PagamentoModel.class, "idPagamento", idPagamento, "entidade", entidade,
					"liquidacao", liquidacao, "valor", new BigDecimal(valor)));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55PagamentoEfetivadoModel.class, "idPagamento", idPagamento, "data", data));
			if (estorno != null) {
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55EstornoPagamentoModel.class, "idEstornoPagamento",
						proximo(conexao, "SELECT MAX(e.idEstornoPagamento) FROM Scp55EstornoPagamentoModel e"), "codEntidade", sessao.getCodEntidade(), "pagamento",
						pagamento, "valor", new BigDecimal(estorno)));
			}
			conexao.commitTransaction();
			return idPagamento;
		}
	}

	private static Integer proximo(Conexao conexao, String jpqlMaximo) {
		Number maior = (Number) conexao.getEntityManager().createQuery(jpqlMaximo).getSingleResult();
		return maior == null ? 1 : maior.intValue() + 1;
	}
}
