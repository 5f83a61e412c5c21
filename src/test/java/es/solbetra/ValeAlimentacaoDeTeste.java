/*
 * Seeds, in one transaction, the data the meal-allowance calculation reads in a test: an allowance
 * configuration for the session's entity, a standard work scale and, when asked, one absence for
 * the base payroll's server. The payroll passed in must already exist, because the absence looks
 * up its server by id. Everything inserted here is committed together at the end of the block.
 */
package es.solbetra;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpEscalaTrabalhoType;
import es.solbetra.types.TpFaltaType;
import es.solbetra.types.TpValeAlimentacaoQuantidadeHorasType;
import es.solbetra.types.TpValeAlimentacaoTipoDescontoType;
import es.solbetra.types.TpValeAlimentacaoValorMensalType;

import java.math.BigDecimal;

/**
 * The meal allowance (vale-alimentação) of the entity: a fixed {@link #VALOR_MENSAL} a month for a
 * standard scale of {@link #DIAS_ESCALA} days, for efetivos, comissionados and agentes políticos,
 * discounting days of absence (faltas) in part and nothing else; and the given days of absence of
 * the base payroll's matrícula in the competência.
 */
public final class ValeAlimentacaoDeTeste {

	/**
	 * Fixed monthly amount written into the configuration; divided by the DIAS_ESCALA scale days
	 * it gives 440.00 / 22 = 20.00 per day.
	 */
	public static final BigDecimal VALOR_MENSAL = new BigDecimal("440.00");
	public static final int DIAS_ESCALA = 22;

	private ValeAlimentacaoDeTeste() {
	}

	public static void configurar(AuxSessionModel sessao, DadosDeTeste.Folha folha, int diasDeFalta) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The same NAO_ENUMERADO values fill every hour-count and discount field except the
			// absence ones, so absences are the only case configured with a real rule (PARCIAL).
			TpValeAlimentacaoQuantidadeHorasType semHoras = TpValeAlimentacaoQuantidadeHorasType.NAO_ENUMERADO;
			TpValeAlimentacaoTipoDescontoType semDesconto = TpValeAlimentacaoTipoDescontoType.NAO_ENUMERADO;
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhConfiguracaoValeAlimentacaoModel.class, "entidade", sessao.getEntidade(), "tipoValorMensal",
					TpValeAlimentacaoValorMensalType.FIXO, "valorMensal", VALOR_MENSAL, "efetivo", true, "comissionado", true, "agentePolitico", true,
					"tipoDescontoDiaria", semDesconto, "tipoQuantidadeHorasFalta", TpValeAlimentacaoQuantidadeHorasType.MAIOR_QUE_CARGA_HORARIA_DIARIA,
					"tipoDescontoFalta", TpValeAlimentacaoTipoDescontoType.PARCIAL, "totalFaltaIgualCargaHorariaPerdeUmDia", false, "tipoQuantidadeHorasAtraso", semHoras,
					"tipoDescontoAtraso", semDesconto, "tipoQuantidadeHorasDispensa", semHoras, "tipoDescontoDispensa", semDesconto, "tipoDescontoLicencaPremio", semDesconto,
					"tipoDescontoFerias", semDesconto, "tipoDescontoRescisao", semDesconto));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhEscalaTrabalhoModel.class, "entidade", sessao.getEntidade(), "descricao", "Segunda a sexta",
					"tpEscalaTrabalho", TpEscalaTrabalhoType.PADRAO, "quantidadeDias", DIAS_ESCALA));
			// A zero or negative count inserts no absence. A positive count becomes one
			// SrhFaltaModel of type DIAS whose quantity and day count both equal that number.
			if (diasDeFalta > 0) {
				// The absence date is the competência's first day plus two days' worth of
				// milliseconds, so it falls inside the month.
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhFaltaModel.class, "pessoaPublica", conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor),
						"tipoFalta", TpFaltaType.DIAS, "quantidade", new BigDecimal(diasDeFalta), "quantidadeDias", new BigDecimal(diasDeFalta), "dataFalta",
						new java.sql.Date(folha.competencia.getPrimeiroDia().getTime() + 2 * 86400000L)));
			}
			// Nothing inserted above is committed before this line; an exception earlier leaves
			// the block without committing.
			conexao.commitTransaction();
		}
	}
}
