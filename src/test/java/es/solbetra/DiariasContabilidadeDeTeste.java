/*
 * Seeds, in one transaction, the accounting chain for a per-diem paid to a person: a supplier for
 * the person, an empenho detail and empenho on it, a liquidação in the session's entity, a diária
 * on that liquidação, a payment of the given value, its effective-payment row on the given date
 * and, when asked, a reversal. Each row takes its next id from DadosDeTeste.proximo and points at
 * a row inserted before it, so the insert order must stay as it is.
 */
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
		// The connection closes on exit; commit runs only if every insert before it succeeds.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The same entity object goes on both the liquidação and the payment.
			Object entidade = sessao.getEntidade();
			Scp55FornecedorModel fornecedor = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55FornecedorModel.class, "codFornecedor",
					DadosDeTeste.proximo(conexao, "Scp55FornecedorModel", "codFornecedor"), "pessoa", conexao.buscar(PessoaModel.class, codPessoa)));
			Scp55EmpenhoDetalheModel detalhe = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55EmpenhoDetalheModel.class, "idEmpenhoDetalhe",
					DadosDeTeste.proximo(conexao, "Scp55EmpenhoDetalheModel", "idEmpenhoDetalhe"), "fornecedor", fornecedor));
			Scp55EmpenhoModel empenho = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55EmpenhoModel.class, "idEmpenho",
					DadosDeTeste.proximo(conexao, "Scp55EmpenhoModel", "idEmpenho"), "empenhoDetalhe", detalhe));
			Scp55LiquidacaoModel liquidacao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55LiquidacaoModel.class, "idLiquidacao",
					DadosDeTeste.proximo(conexao, "Scp55LiquidacaoModel", "idLiquidacao"), "entidade", entidade, "empenho", empenho));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55DiariaModel.class, "idDiaria", DadosDeTeste.proximo(conexao, "Scp55DiariaModel", "idDiaria"),
					"liquidacao", liquidacao));
			// The payment id is taken apart because the effective-payment row reuses it and the
			// method returns it.
			Integer idPagamento = DadosDeTeste.proximo(conexao, "Scp55PagamentoModel", "idPagamento");
			// The value is a decimal string such as "150.00"; a malformed one throws
			// NumberFormatException before the commit.
			Scp55PagamentoModel pagamento = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55PagamentoModel.class, "idPagamento", idPagamento, "entidade", entidade,
					"liquidacao", liquidacao, "valor", new BigDecimal(valor)));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55PagamentoEfetivadoModel.class, "idPagamento", idPagamento, "data", data));
			// A null estorno skips the reversal; a string such as "50.00" reverses that part of
			// the payment.
			if (estorno != null) {
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(Scp55EstornoPagamentoModel.class, "idEstornoPagamento",
						DadosDeTeste.proximo(conexao, "Scp55EstornoPagamentoModel", "idEstornoPagamento"), "codEntidade", sessao.getCodEntidade(), "pagamento",
						pagamento, "valor", new BigDecimal(estorno)));
			}
			conexao.commitTransaction();
			return idPagamento;
		}
	}
}
