package es.solbetra.controlador.configuracao.parametro;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoVerbaBloqueiaMovimentoType;
import es.solbetra.types.TpCalculoType;
import java.util.ArrayList;
import java.util.List;

/**
 * Verbas configuradas (SrhVerbaBloqueiaMovimentoModel) cujo valor lançado bloqueia um movimento:
 * antes do cálculo, aponta as matrículas que têm na competência, ao mesmo tempo, valor lançado de
 * uma dessas verbas e o movimento bloqueado (hora extra).
 */
public class VerbaValorLancadoBloqueiaMovimentoControlador {

	private final DaoBase dao;

	public VerbaValorLancadoBloqueiaMovimentoControlador(AuxSessionModel auxSession, Conexao conexao) {
		this(new DaoBase(conexao, auxSession));
	}

	public VerbaValorLancadoBloqueiaMovimentoControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * The registrations in conflict, one per line ("\r\n matrícula - nome"), or an empty string
	 * when there is none. A null idPessoaPublica checks the whole entity. Without a calculation
	 * type or a competence there is nothing to check.
	 */
	@SuppressWarnings("unchecked")
	public String isValidarExecucaoCalculo(TpCalculoType tpCalculo, TipoVerbaBloqueiaMovimentoType tipoMovimento, SrhCompetenciaModel competencia,
			Integer idPessoaPublica) {
		if (tpCalculo == null || tipoMovimento == null || competencia == null || competencia.getIdCompetencia() == null) {
			return "";
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		// DISTINCT lists a registration once, even when it has several launched values.
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM SrhValorLancadoModel valorLancado ");
		consulta.concatenar(" JOIN valorLancado.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND valorLancado.competencia.idCompetencia = :idCompetencia ");
		// The verba must be configured, in this entity, to block this movement type.
		consulta.concatenar(" AND EXISTS (SELECT 1 FROM SrhVerbaBloqueiaMovimentoModel bloqueio ");
		consulta.concatenar("   WHERE bloqueio.verba.idVerba = valorLancado.verba.idVerba ");
		consulta.concatenar("   AND bloqueio.entidade.codEntidade = :codEntidade ");
		consulta.concatenar("   AND bloqueio.tipoVerbaBloqueiaMovimento = :tipoMovimento) ");
		// Only overtime adds the check for an overtime launch in the same competence. Other types
		// need only the launched value.
		if (TipoVerbaBloqueiaMovimentoType.HORA_EXTRA.equals(tipoMovimento)) {
			consulta.concatenar(" AND EXISTS (SELECT 1 FROM SrhHoraExtraModel horaExtra ");
			consulta.concatenar("   WHERE horaExtra.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
			consulta.concatenar("   AND horaExtra.competencia.idCompetencia = :idCompetencia) ");
		}
		if (idPessoaPublica != null) {
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
			consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		}
		// Parameters are bound after all clauses are appended. :idCompetencia serves both the main
		// query and the overtime check, and :codEntidade serves the main query and the blocking
		// subquery.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		consulta.adicionarParametro("tipoMovimento", tipoMovimento);
		List<SrhPessoaPublicaModel> matriculas = new ArrayList<SrhPessoaPublicaModel>(dao.buscar(consulta));
		StringBuilder texto = new StringBuilder();
		// Sorted here because the query has no ORDER BY. A null registration counts as 0, so it
		// comes before positive numbers.
		matriculas.sort((a, b) -> Integer.compare(a.getMatricula() == null ? 0 : a.getMatricula(), b.getMatricula() == null ? 0 : b.getMatricula()));
		for (SrhPessoaPublicaModel matricula : matriculas) {
			// Each entry starts with a line break, so a single conflict gives "\r\n 1234 - "
			// followed by the name.
			texto.append("\r\n ").append(matricula.getMatricula()).append(" - ").append(matricula.getNome());
		}
		return texto.toString();
	}
}
