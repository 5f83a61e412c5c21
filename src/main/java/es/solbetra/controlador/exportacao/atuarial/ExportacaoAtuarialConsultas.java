/*
 * Static helpers shared by the actuarial exports. The two calculation queries and the person count
 * use the conditions that montarFiltro builds, and buscarCalculosMensaisAte repeats them with a
 * year-month bound and an order. The value methods sum item values of one calculation, expecting
 * its items and verbas loaded by the fetch joins here. adicionarIdentificacao and cabecalho fill
 * ExportacaoAtuarialSisprevRegistro rows, and their column order must agree.
 */
package es.solbetra.controlador.exportacao.atuarial;

import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoBasePrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the actuarial exports (Actuarial, Banco do Brasil, Softprevi, Sprev) read: the homologated
 * monthly calculations of the chosen people in a competence, with their items, and the values of
 * each calculation the actuarial layouts carry (remuneration, contribution base, insured and
 * employer contributions, by the same verba rules as the Sisprev files).
 */
public class ExportacaoAtuarialConsultas {
	
	/**
	 * Every kind of public person other than retirees and pensioners.
	 */
	public static List<TipoPessoaPublicaType> tiposAtivos() {
		// Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove on
		// it would throw UnsupportedOperationException.
		List<TipoPessoaPublicaType> ativos = new ArrayList<TipoPessoaPublicaType>(Arrays.asList(TipoPessoaPublicaType.values()));
		ativos.remove(TipoPessoaPublicaType.APOSENTADO);
		ativos.remove(TipoPessoaPublicaType.PENSIONISTA);
		return ativos;
	}

	/**
	 * A null previdência means the people of any own scheme (RPPS).
	 */
	@SuppressWarnings("unchecked")
	public static List<SrhCalculoModel> buscarCalculosMensais(Conexao conexao, Integer codEntidade, Integer mes, Integer ano, List<TipoPessoaPublicaType> tipos, Integer idPrevidencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		// DISTINCT is needed because the item fetch join returns one row per item. Without it a
		// calculation would repeat once for each item.
		consulta.concatenar(" SELECT DISTINCT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		// LEFT joins keep calculations that have no items. For such a calculation every sum below
		// gives ZERO.
		consulta.concatenar(" LEFT JOIN FETCH calculo.itens itemCalculo ");
		consulta.concatenar(" LEFT JOIN FETCH itemCalculo.verba verba ");
		// The filter adds its joins and the WHERE clause after the fetch joins. It relies on the
		// aliases calculo and pessoaPublica declared above.
		montarFiltro(consulta, codEntidade, mes, ano, tipos, idPrevidencia);
		return conexao.buscar(consulta);
	}

	/**
	 * With historico, every homologated monthly calculation up to the competence, oldest first;
	 * without it, only the competence's.
	 */
	@SuppressWarnings("unchecked")
	public static List<SrhCalculoModel> buscarCalculosMensaisAte(Conexao conexao, Integer codEntidade, Integer mes, Integer ano, List<TipoPessoaPublicaType> tipos, Integer idPrevidencia, boolean historico) {
		if (!historico) {
			// Same result as the non-historic search, whose filter matches only the exact month
			// and year.
			return buscarCalculosMensais(conexao, codEntidade, mes, ano, tipos, idPrevidencia);
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		consulta.concatenar(" SELECT DISTINCT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		// Fetched here because the year-month bound and the ORDER BY both use competencia, and
		// callers can then read each calculation's competence.
		consulta.concatenar(" JOIN FETCH calculo.competencia competencia ");
		consulta.concatenar(" LEFT JOIN FETCH calculo.itens itemCalculo ");
		consulta.concatenar(" LEFT JOIN FETCH itemCalculo.verba verba ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		// Year*100 + month turns both into one number, so one comparison bounds both. For a year
		// Y, month 12 of Y-1 gives (Y-1)*100+12, below Y*100+1, so it is included.
		consulta.concatenar(" AND (competencia.nrAnoCompetencia * 100 + competencia.nrMesCompetencia) <= :anoMes ");
		consulta.concatenar(" AND calculo.tpCalculo = :mensal ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:tipos) ");
		if (idPrevidencia != null) {
			consulta.concatenar(" AND previdencia.idPrevidencia = :idPrevidencia ");
			consulta.adicionarParametro("idPrevidencia", idPrevidencia);
		} else {
			consulta.concatenar(" AND previdencia.tpPrevidencia = :rpps ");
			consulta.adicionarParametro("rpps", TpPrevidenciaType.RPPS);
		}
		// Oldest competence first; the order within one competence is not fixed.
		consulta.concatenar(" ORDER BY competencia.nrAnoCompetencia, competencia.nrMesCompetencia ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// Computed from the unboxed Integers, so a null month or year throws NullPointerException.
		consulta.adicionarParametro("anoMes", ano * 100 + mes);
		consulta.adicionarParametro("mensal", TpCalculoType.MENSAL);
		consulta.adicionarParametro("tipos", tipos);
		return conexao.buscar(consulta);
	}

	public static Integer contarPessoas(Conexao conexao, Integer codEntidade, Integer mes, Integer ano, List<TipoPessoaPublicaType> tipos, Integer idPrevidencia) {
		// JPQL COUNT yields a Long, hence the Long result class and the conversion to int.
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		// Counts distinct people, so a person with several calculations in the month counts once.
		consulta.concatenar(" SELECT COUNT(DISTINCT pessoaPublica.idPessoaPublica) FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		montarFiltro(consulta, codEntidade, mes, ano, tipos, idPrevidencia);
		Long quantidade = conexao.buscarResultadoUnico(consulta);
		// A null result is reported as 0.
		return quantidade == null ? 0 : quantidade.intValue();
	}
	
	private static void montarFiltro(ConsultaComParametros consulta, Integer codEntidade, Integer mes, Integer ano, List<TipoPessoaPublicaType> tipos, Integer idPrevidencia) {
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND calculo.tpCalculo = :mensal ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:tipos) ");
		// A null previdência admits any scheme of type RPPS.
		if (idPrevidencia != null) {
			consulta.concatenar(" AND previdencia.idPrevidencia = :idPrevidencia ");
			consulta.adicionarParametro("idPrevidencia", idPrevidencia);
		} else {
			consulta.concatenar(" AND previdencia.tpPrevidencia = :rpps ");
			consulta.adicionarParametro("rpps", TpPrevidenciaType.RPPS);
		}
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mensal", TpCalculoType.MENSAL);
		consulta.adicionarParametro("tipos", tipos);
	}
	
	/**
	 * Sum of the vantagens of the calculation.
	 */
	public static BigDecimal remuneracao(SrhCalculoModel calculo) {
		BigDecimal total = BigDecimal.ZERO;
		for (SrhItemCalculoModel item : itens(calculo)) {
			// getVerba and getValor are non-null here because itens already dropped items missing
			// either.
			if (item.getVerba().isVantagem()) {
				total = total.add(item.getValor());
			}
		}
		return total;
	}
	
	/**
	 * The gross pension contribution base.
	 */
	public static BigDecimal baseContribuicao(SrhCalculoModel calculo) {
		BigDecimal total = BigDecimal.ZERO;
		for (SrhItemCalculoModel item : itens(calculo)) {
			// Only base items launched as PREVIDENCIA with a BRUTA base type are added.
			if (item.getVerba().isBaseCalculo() && TpCodigoSistemaType.PREVIDENCIA.equals(item.getVerba().getTipoLancamento())
					&& TpCodigoTipoBasePrevidenciaType.BRUTA.equals(item.getVerba().getTipoBasePrevidencia())) {
				total = total.add(item.getValor());
			}
		}
		return total;
	}
	
	public static BigDecimal contribuicaoSegurado(SrhCalculoModel calculo) {
		BigDecimal total = BigDecimal.ZERO;
		for (SrhItemCalculoModel item : itens(calculo)) {
			// Every desconto launched as PREVIDENCIA is added, whatever its subtype.
			if (item.getVerba().isDesconto() && TpCodigoSistemaType.PREVIDENCIA.equals(item.getVerba().getTipoLancamento())) {
				total = total.add(item.getValor());
			}
		}
		return total;
	}
	
	/**
	 * Every employer share (principal, RAT/FAP, complementary and administration fee).
	 */
	public static BigDecimal contribuicaoPatronal(SrhCalculoModel calculo) {
		BigDecimal total = BigDecimal.ZERO;
		for (SrhItemCalculoModel item : itens(calculo)) {
			TpCodigoTipoPatronalPrevidenciaType tipo = item.getVerba().getTipoPatronalPrevidencia();
			// A patronal PREVIDENCIA item with no patronal type is left out.
			if (item.getVerba().isPatronal() && TpCodigoSistemaType.PREVIDENCIA.equals(item.getVerba().getTipoLancamento()) && tipo != null) {
				total = total.add(item.getValor());
			}
		}
		return total;
	}
	
	private static List<SrhItemCalculoModel> itens(SrhCalculoModel calculo) {
		List<SrhItemCalculoModel> itens = new ArrayList<SrhItemCalculoModel>();
		// A null item collection yields an empty list, so each sum returns ZERO.
		if (calculo.getItens() == null) {
			return itens;
		}
		for (SrhItemCalculoModel item : calculo.getItens()) {
			if (item.getVerba() != null && item.getValor() != null) {
				itens.add(item);
			}
		}
		return itens;
	}
	
	/**
	 * The identification columns every actuarial person file starts with: matrícula, CPF, name,
	 * sex, birth date, start date (admission or benefit), kind, position.
	 */
	public static void adicionarIdentificacao(ExportacaoAtuarialSisprevRegistro registro, SrhPessoaPublicaModel pessoaPublica) {
		// The order of these calls fixes the column order of every person file, and it must match
		// the header passed to cabecalho.
		registro.adicionarCampo(pessoaPublica.getMatricula());
		registro.adicionarCampoNumerico(pessoaPublica.getPessoaFisica().getCpf());
		registro.adicionarCampo(pessoaPublica.getPessoaFisica().getNome(), 100);
		// Sex and kind are written as enum constant names, or null when absent.
		registro.adicionarCampo(pessoaPublica.getPessoaFisica().getTpSexo() == null ? null : pessoaPublica.getPessoaFisica().getTpSexo().name());
		registro.adicionarCampo(pessoaPublica.getPessoaFisica().getDataNascimento());
		registro.adicionarCampo(pessoaPublica.getDataInicio());
		registro.adicionarCampo(pessoaPublica.getTipoPessoaPublica() == null ? null : pessoaPublica.getTipoPessoaPublica().name());
		registro.adicionarCampo(pessoaPublica.getCargo() == null ? null : pessoaPublica.getCargo().getNmCargo(), 100);
	}
	
	/**
	 * Builds a header row with one text field per column, in the order given.
	 */
	public static ExportacaoAtuarialSisprevRegistro cabecalho(String... colunas) {
		ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
		for (String coluna : colunas) {
			registro.adicionarCampo(coluna);
		}
		return registro;
	}
	
	public static String formatarCompetencia(Integer mes, Integer ano) {
		// Label used in file names, built from the competence's first day as MM_yyyy; month 3
		// gives "03_" followed by the four-digit year.
		return TreatDate.formatar(TreatDate.getPrimeiroDiaDoMes(mes, ano), "MM_yyyy");
	}
}
