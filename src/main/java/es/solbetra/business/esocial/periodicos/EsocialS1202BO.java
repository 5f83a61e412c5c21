/*
 * Builds and runs queries for one entity's S-1202 data for a competence: calculation items through
 * a JPQL constructor expression into the view class, and alternative-verba entries. The static
 * builders take an aposentadosEPensionistas flag. Public methods always pass false, which selects
 * RPPS people who are neither retirees nor pensioners; true selects retirees and pensioners with
 * no scheme clause. The 13th-salary second installment goes to the monthly or the annual query
 * depending on whether the month is December, decided by tiposCalculoMensal.
 */
package es.solbetra.business.esocial.periodicos;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.integracao.s1202.EsocialGeradorEnvios1202QueryView;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpVerbaType;

import java.util.Arrays;
import java.util.List;

/**
 * Data of the S-1202 (servants under the RPPS, other than retirees and pensioners) for one competence of the entity: the items of homologated, not cancelled
 * calculations and the alternative-verba entries. A null or empty CPF means every person. The S-1207 runs the same queries for the
 * retirees and pensioners.
 */
public class EsocialS1202BO {
	
	/**
	 * Calculations of the monthly apuração. The 2nd installment of the 13th salary belongs to the
	 * annual apuração when paid in December, and to the month otherwise.
	 */
	public static final List<TpCalculoType> TIPOS_CALCULO_MENSAL = Arrays.asList(TpCalculoType.MENSAL, TpCalculoType.FERIAS, TpCalculoType.ADIANTAMENTO,
			TpCalculoType.DECIMO_1A_PARCELA, TpCalculoType.RESCISAO, TpCalculoType.RESCISAO_COMPLEMENTAR, TpCalculoType.FOLHA_COMPLEMENTAR,
			TpCalculoType.TERMINO_PENSAO, TpCalculoType.TERMINO_APOSENTADORIA);
	
	/**
	 * Left out of the monthly query only for month 12, when buscarItensCalculoAnual reports them
	 * instead.
	 */
	public static final List<TpCalculoType> TIPOS_CALCULO_DECIMO_TERCEIRO = Arrays.asList(TpCalculoType.DECIMO_2A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA_COMP);
	
	/**
	 * Compared with equals, so a null month is not taken as December.
	 */
	static final Integer DEZEMBRO = 12;
	
	/**
	 * The only state; each query runs through it.
	 */
	private Conexao conexao;

	public EsocialS1202BO(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Example: mes 11 uses the 9 monthly types plus the 2 thirteenth-salary types, while mes 12
	 * uses only the 9.
	 */
	@SuppressWarnings("unchecked")
	public List<EsocialGeradorEnvios1202QueryView> buscarItensCalculoMensal(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		return conexao.buscar(montarConsultaItensCalculo(EsocialGeradorEnvios1202QueryView.class, false, mes, ano, cpf, codEntidade, tiposCalculoMensal(mes)));
	}

	/**
	 * The 13th salary (2nd installment and its complement) calculated in December of the year.
	 */
	@SuppressWarnings("unchecked")
	public List<EsocialGeradorEnvios1202QueryView> buscarItensCalculoAnual(Integer ano, String cpf, Integer codEntidade) {
		// The month is fixed at December. Since the December monthly query leaves these types out,
		// no item falls in both.
		return conexao.buscar(montarConsultaItensCalculo(EsocialGeradorEnvios1202QueryView.class, false, DEZEMBRO, ano, cpf, codEntidade, TIPOS_CALCULO_DECIMO_TERCEIRO));
	}

	/**
	 * Copies the list, because Arrays.asList is fixed-size and addAll on the constant would throw
	 * UnsupportedOperationException.
	 */
	static List<TpCalculoType> tiposCalculoMensal(Integer mes) {
		List<TpCalculoType> tipos = new java.util.ArrayList<TpCalculoType>(TIPOS_CALCULO_MENSAL);
		if (!DEZEMBRO.equals(mes)) {
			tipos.addAll(TIPOS_CALCULO_DECIMO_TERCEIRO);
		}
		return tipos;
	}

	/**
	 * The items of the S-1202 people or, with aposentadosEPensionistas, of the S-1207 people (RPPS
	 * retirees and pensioners), selected into the view in the order of its full constructor.
	 */
	static ConsultaComParametros montarConsultaItensCalculo(Class<?> view, boolean aposentadosEPensionistas, Integer mes, Integer ano, String cpf, Integer codEntidade,
			List<TpCalculoType> tiposCalculo) {
		// The class must have a public constructor taking these 20 values in this order;
		// view.getName supplies the fully qualified name the expression needs.
		ConsultaComParametros consulta = new ConsultaComParametros(view);
		consulta.concatenar(" SELECT new ");
		consulta.concatenar(view.getName());
		consulta.concatenar(" ( pessoaFisica.cpf, pessoaFisica.nome, pessoaFisica.codPessoa, pessoaPublica.idPessoaPublica, pessoaPublica.matricula, ");
		consulta.concatenar("   pessoaPublica.matriculaEsocial, pessoaPublica.tipoPessoaPublica, pessoaPublica.tpEsocialRegimeTrabalhista, previdencia.tpPrevidencia, ");
		consulta.concatenar("   categoriaTrabalhadorTabela1.codigo, calculo.tpCalculo, itemCalculo.idItemCalculo, verba.nrVerba, verba.tpVerba, verba.tpCalculo, ");
		consulta.concatenar("   verba.naturezaRubrica, verba.tabelaRubrica, itemCalculo.valor, competencia.nrMesCompetencia, competencia.nrAnoCompetencia ) ");
		consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
		consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN execucao.entidade entidade ");
		consulta.concatenar(" JOIN itemCalculo.verba verba ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		// Unlike the S-1200, people without a category are kept and pass a null code to the view.
		consulta.concatenar(" LEFT JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
		// A LEFT JOIN, but the non-retiree filter compares tpPrevidencia to RPPS, which drops rows
		// with no previdencia. In the retiree branch they are kept.
		consulta.concatenar(" LEFT JOIN pessoaPublica.previdencia previdencia ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
		// BASE_CALCULO verbas are not selected here.
		consulta.concatenar(" AND verba.tpVerba IN (:vantagem, :desconto, :esocial) ");
		// Needs the aliases pessoaPublica and previdencia.
		filtrarPessoas(consulta, aposentadosEPensionistas);
		if (cpf != null && !cpf.isEmpty()) {
			consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
			consulta.adicionarParametro("cpf", cpf);
		}
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("tiposCalculo", tiposCalculo);
		consulta.adicionarParametro("vantagem", TpVerbaType.VANTAGEM);
		consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
		consulta.adicionarParametro("esocial", TpVerbaType.ESOCIAL);
		return consulta;
	}

	/**
	 * Alternative-verba entries of the competence for the same people, reported with the monthly
	 * calculation.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhMovimentoVerbaAlternativaModel> buscarLancamentoVerbasAlternativas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		// Matches only the entry's own competence; there is no vacation-advance handling here.
		return conexao.buscar(montarConsultaLancamentoVerbasAlternativas(false, mes, ano, cpf, codEntidade));
	}

	static ConsultaComParametros montarConsultaLancamentoVerbasAlternativas(boolean aposentadosEPensionistas, Integer mes, Integer ano, String cpf, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoVerbaAlternativaModel.class);
		consulta.concatenar(" SELECT lancamento FROM SrhMovimentoVerbaAlternativaModel lancamento ");
		consulta.concatenar(" JOIN FETCH lancamento.verbaAlternativa verbaAlternativa ");
		consulta.concatenar(" JOIN FETCH lancamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN lancamento.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" LEFT JOIN pessoaPublica.previdencia previdencia ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		filtrarPessoas(consulta, aposentadosEPensionistas);
		if (cpf != null && !cpf.isEmpty()) {
			consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
			consulta.adicionarParametro("cpf", cpf);
		}
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		return consulta;
	}

	/**
	 * aposentado and pensionista are bound in both branches because both clauses use them; rpps is
	 * bound only where its clause is added.
	 */
	private static void filtrarPessoas(ConsultaComParametros consulta, boolean aposentadosEPensionistas) {
		if (aposentadosEPensionistas) {
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:aposentado, :pensionista) ");
		} else {
			consulta.concatenar(" AND previdencia.tpPrevidencia = :rpps ");
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica NOT IN (:aposentado, :pensionista) ");
			consulta.adicionarParametro("rpps", TpPrevidenciaType.RPPS);
		}
		consulta.adicionarParametro("aposentado", TipoPessoaPublicaType.APOSENTADO);
		consulta.adicionarParametro("pensionista", TipoPessoaPublicaType.PENSIONISTA);
	}
}
