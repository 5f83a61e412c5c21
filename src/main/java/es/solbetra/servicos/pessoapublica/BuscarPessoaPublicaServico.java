/*
 * Lists an entity's public-service matriculations: retirees and pensioners active on a date, plus
 * matches by CPF or by name with birth date. Each method assembles a query on
 * ConsultaComParametros and runs it through the shared Conexao. The two active-on-date lists share
 * the rescission clause from condicaoSemRescisao, which refers to the :data parameter those
 * methods bind. Results are ordered by matricula.
 */
package es.solbetra.servicos.pessoapublica;

import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class BuscarPessoaPublicaServico {

	private final Conexao conexao;

	public BuscarPessoaPublicaServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Aposentados da entidade que na data já tinham começado e ainda não tinham término de
	 * aposentadoria nem rescisão sem reintegração.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> listarAposentadosAtivosPorData(Integer codEntidade, Date data) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAposentadoModel.class);
		consulta.concatenar(" SELECT aposentado FROM SrhAposentadoModel aposentado ");
		consulta.concatenar(" WHERE aposentado.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND aposentado.dataInicio <= :data ");
		// A retiree whose dataInicio equals the date is already active. The retirement counts as
		// ended if any termination has dtTermino up to and including the date; a termination dated
		// later does not exclude the retiree.
		consulta.concatenar(" AND NOT EXISTS (SELECT termino.idTerminoAposentadoria FROM SrhTerminoAposentadoriaModel termino ");
		consulta.concatenar("                 WHERE termino.aposentado.idPessoaPublica = aposentado.idPessoaPublica ");
		consulta.concatenar("                 AND termino.dtTermino <= :data) ");
		// The appended rescission clause uses :data, so the "data" parameter bound below must
		// stay. The alias passed must match the one used in the SELECT.
		consulta.concatenar(condicaoSemRescisao("aposentado"));
		consulta.concatenar(" ORDER BY aposentado.matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("data", data);
		// Copied into a new ArrayList so the list can be typed with the SrhPessoaPublicaModel
		// supertype.
		return new ArrayList<SrhPessoaPublicaModel>(conexao.buscar(consulta));
	}

	/**
	 * Pensionistas da entidade que na data já tinham começado e ainda não tinham término de pensão
	 * nem rescisão sem reintegração.
	 */
	@SuppressWarnings("unchecked")
	public Collection<? extends SrhPessoaPublicaModel> listarPensionistaAtivosPorData(Integer codEntidade, Date data) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPensionistaModel.class);
		consulta.concatenar(" SELECT pensionista FROM SrhPensionistaModel pensionista ");
		consulta.concatenar(" WHERE pensionista.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pensionista.dataInicio <= :data ");
		consulta.concatenar(" AND NOT EXISTS (SELECT termino.idTerminoPensao FROM SrhTerminoPensaoModel termino ");
		consulta.concatenar("                 WHERE termino.pensionista.idPessoaPublica = pensionista.idPessoaPublica ");
		consulta.concatenar("                 AND termino.dtTermino <= :data) ");
		consulta.concatenar(condicaoSemRescisao("pensionista"));
		consulta.concatenar(" ORDER BY pensionista.matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("data", data);
		// Returns the Conexao result cast to a pensioner list, without copying; the wildcard
		// return type accepts it.
		return (List<SrhPensionistaModel>) conexao.buscar(consulta);
	}

	/**
	 * Matrículas da entidade da pessoa física com o CPF (comparado só pelos dígitos).
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> getPessoaPublicaByCPF(Object cpf, Integer codEntidade) {
		// Accepts any Object as the CPF and keeps only its digits. No digits yields an empty list
		// rather than null, and no query is run.
		String digitos = TrataNumero.soNumero(cpf);
		if (digitos == null || digitos.isEmpty()) {
			return new ArrayList<SrhPessoaPublicaModel>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("cpf", digitos);
		return conexao.buscar(consulta);
	}

	/**
	 * Matrículas da entidade da pessoa física com o nome (sem diferenciar maiúsculas) nascida no
	 * dia informado.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> getPessoaPublicaByNomeEhDataNasc(String nome, Date dataNascimento, Integer codEntidade) {
		// A blank name or a missing birth date returns an empty list without querying.
		if (nome == null || nome.trim().isEmpty() || dataNascimento == null) {
			return new ArrayList<SrhPessoaPublicaModel>();
		}
		// The birth date is matched as a half-open range from midnight to the next midnight, so
		// stored values with a time of day still match. For example, a stored 10:30 on the given
		// day falls inside.
		Date inicioDoDia = TreatDate.ajustaHoraParaZeroHoras(dataNascimento);
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		// Both sides are trimmed and upper-cased, so " ana " matches a stored "Ana".
		consulta.concatenar(" AND UPPER(TRIM(pessoaFisica.nome)) = :nome ");
		consulta.concatenar(" AND pessoaFisica.dataNascimento >= :inicioDoDia ");
		consulta.concatenar(" AND pessoaFisica.dataNascimento < :inicioDoDiaSeguinte ");
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("nome", nome.trim().toUpperCase());
		consulta.adicionarParametro("inicioDoDia", inicioDoDia);
		consulta.adicionarParametro("inicioDoDiaSeguinte", TreatDate.adicionaDiasToDate(inicioDoDia, 1));
		return conexao.buscar(consulta);
	}

	/**
	 * Builds the clause that excludes matriculations with a rescission on or before :data that has
	 * no reintegration; a reinstated rescission does not exclude. The alias is inserted as text,
	 * so it must name the alias used in the caller's FROM clause.
	 */
	private String condicaoSemRescisao(String alias) {
		return " AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao "
				+ " WHERE rescisao.pessoaPublica.idPessoaPublica = " + alias + ".idPessoaPublica "
				+ " AND rescisao.reintegracaoMatricula IS NULL "
				+ " AND rescisao.dtRescisao <= :data) ";
	}
}
