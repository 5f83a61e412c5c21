/*
 * Reads income statements and entity parameters through the given connection, scoping most queries
 * to the session's entity. consultarComprovante serves the printed report, and
 * quantidadeComprovantes reuses it for the emptiness check. consultarComprovanteWebService picks
 * one yearly statement of a person. The remaining queries list the years or entities in which a
 * person has statements, and fetch the entity's parameters.
 */
package es.solbetra.business.reports.comprovanterendimento;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametros;
import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametrosInterno;
import es.solbetra.model.SrhComprovanteRendimentoModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.types.TpComprovanteRendimentoType;
import es.solbetra.types.TpPeriodoRemessaDirfType;

import java.util.List;

/**
 * Income statements (comprovantes de rendimento) kept by the DIRF/eSocial remittance.
 */
public class ComprovanteRendimentoReportBO {

	/**
	 * Both fields are kept from construction and used by every query. The session supplies the
	 * entity code except where a method takes one as an argument.
	 */
	private Conexao conexao;
	private AuxSessionModel auxSession;

	public ComprovanteRendimentoReportBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * The statements of the screen's exercise, for one person or for everybody, with or without
	 * income tax withheld, ordered by name.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhComprovanteRendimentoModel> consultarComprovante(ComprovanteRendimentoParametrosInterno formulario) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhComprovanteRendimentoModel.class);
		consulta.concatenar(" SELECT comprovante FROM SrhComprovanteRendimentoModel comprovante ");
		consulta.concatenar(" JOIN FETCH comprovante.pessoaFisica pessoaFisica ");
		// A left join, so statements with no remittance are still returned.
		consulta.concatenar(" LEFT JOIN FETCH comprovante.remessaDirfModel remessaDirf ");
		consulta.concatenar(" WHERE comprovante.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND comprovante.exercicio = :exercicio ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("exercicio", formulario.getAno());

		// A person filter takes precedence over the tax filter. With no person and a type other
		// than COM_RETENCAO or SEM_RETENCAO, or with no type, every statement of the year is
		// returned.
		if (formulario.isPorPessoaFisica()) {
			consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
			consulta.adicionarParametro("codPessoa", formulario.getCodPessoa());
		} else if (TpComprovanteRendimentoType.COM_RETENCAO.equals(formulario.getTipoComprovanteRendimento())) {
			consulta.concatenar(" AND comprovante.vlImposto > 0 ");
		} else if (TpComprovanteRendimentoType.SEM_RETENCAO.equals(formulario.getTipoComprovanteRendimento())) {
			// A null tax counts as no retention: a tax of null or 0 goes to SEM_RETENCAO, and a
			// tax of 12.50 goes to COM_RETENCAO.
			consulta.concatenar(" AND (comprovante.vlImposto IS NULL OR comprovante.vlImposto = 0) ");
		}
		consulta.concatenar(" ORDER BY pessoaFisica.nome ");
		return conexao.buscar(consulta);
	}

	/**
	 * The statements the screen's filters reach, for the check that there is something to print.
	 */
	public List<SrhComprovanteRendimentoModel> quantidadeComprovantes(ComprovanteRendimentoParametrosInterno formulario) {
		// Returns the same list as consultarComprovante, not a number, so each call runs the full
		// query.
		return consultarComprovante(formulario);
	}

	/**
	 * The yearly statement of the person in the exercise, or the one asked by id; monthly
	 * remittances do not give statements.
	 */
	public SrhComprovanteRendimentoModel consultarComprovanteWebService(ComprovanteRendimentoParametros formulario) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhComprovanteRendimentoModel.class);
		consulta.concatenar(" SELECT comprovante FROM SrhComprovanteRendimentoModel comprovante ");
		consulta.concatenar(" JOIN FETCH comprovante.pessoaFisica pessoaFisica ");
		consulta.concatenar(" LEFT JOIN FETCH comprovante.remessaDirfModel remessaDirf ");
		consulta.concatenar(" WHERE comprovante.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
		consulta.concatenar(" AND comprovante.exercicio = :exercicio ");
		// The left join keeps statements with no remittance. A remittance of any period other than
		// annual excludes the statement.
		consulta.concatenar(" AND (remessaDirf IS NULL OR remessaDirf.tpPeriodoRemessaDirf = :anual) ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("codPessoa", formulario.getCodPessoa());
		consulta.adicionarParametro("exercicio", formulario.getAno());
		consulta.adicionarParametro("anual", TpPeriodoRemessaDirfType.ANUAL);
		// With an id, the result is that statement only if it also matches the person, year and
		// entity.
		if (formulario.getIdSrhCRenda() != null) {
			consulta.concatenar(" AND comprovante.idComprovanteRendimento = :idComprovanteRendimento ");
			consulta.adicionarParametro("idComprovanteRendimento", formulario.getIdSrhCRenda());
		}
		// Highest id first, so the first result is the matching statement with the highest id.
		consulta.concatenar(" ORDER BY comprovante.idComprovanteRendimento DESC ");
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * The exercises, up to the cut year, in which the person has a statement in the entity.
	 */
	@SuppressWarnings("unchecked")
	public List<Integer> recuperarExerciciosValidos(ComprovanteRendimentoParametros formulario, Integer anoCorte, Integer codEntidade) {
		// Uses the entity given as argument, not the session's. Years come distinct and ascending,
		// up to and including the cut year.
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		consulta.concatenar(" SELECT DISTINCT comprovante.exercicio FROM SrhComprovanteRendimentoModel comprovante ");
		consulta.concatenar(" WHERE comprovante.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND comprovante.pessoaFisica.codPessoa = :codPessoa ");
		consulta.concatenar(" AND comprovante.exercicio <= :anoCorte ");
		consulta.concatenar(" ORDER BY comprovante.exercicio ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("codPessoa", formulario.getCodPessoa());
		consulta.adicionarParametro("anoCorte", anoCorte);
		return conexao.buscar(consulta);
	}

	@SuppressWarnings("unchecked")
	public List<EntidadeModel> buscaEntidadesPossuiRendimento(Object codPessoa, Object exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(EntidadeModel.class);
		consulta.concatenar(" SELECT DISTINCT entidade FROM SrhComprovanteRendimentoModel comprovante ");
		consulta.concatenar(" JOIN comprovante.entidade entidade ");
		consulta.concatenar(" WHERE comprovante.pessoaFisica.codPessoa = :codPessoa ");
		consulta.concatenar(" AND comprovante.exercicio = :exercicio ");
		consulta.adicionarParametro("codPessoa", codPessoa);
		consulta.adicionarParametro("exercicio", exercicio);
		return conexao.buscar(consulta);
	}

	public SrhParametroModel getParametro() {
		return getParametro(auxSession.getCodEntidade());
	}

	/**
	 * Returns the first parameter record of the given entity. The no-argument form passes the
	 * session's entity.
	 */
	public SrhParametroModel getParametro(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhParametroModel.class);
		consulta.concatenar(" SELECT parametro FROM SrhParametroModel parametro ");
		consulta.concatenar(" WHERE parametro.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
