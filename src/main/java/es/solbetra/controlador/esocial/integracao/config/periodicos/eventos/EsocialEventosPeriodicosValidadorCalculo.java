/*
 * Three static checks on the calculations of a competence for an entity, each returning an
 * EsMensagens that is empty when nothing is wrong. validarPendencias flags executed calculations
 * still awaiting homologation, validarPendenciasAutonomo flags RPA autonomous workers lacking CPF
 * or eSocial category, and possuiCalculoHomologado demands at least one homologated calculation of
 * a given type. The first two take the entity from the session, the third receives its code
 * directly.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculorpa.SrhCalculoRpaModel;
import es.solbetra.types.TpCalculoType;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks on the calculations of a competence before its periodic events are generated.
 */
public class EsocialEventosPeriodicosValidadorCalculo {
	
	/**
	 * Every calculation executed in the competence and not cancelled must be homologated, or the
	 * events would miss it.
	 */
	@SuppressWarnings("unchecked")
	public static EsMensagens validarPendencias(Integer mes, Integer ano, AuxSessionModel auxSession, Conexao conexao) {
		// Stays empty, meaning nothing pending, when the query finds no rows.
		EsMensagens esMensagens = new EsMensagens();
		
		ConsultaComParametros consulta = new ConsultaComParametros(SrhExecucaoCalculoModel.class);
		consulta.concatenar(" SELECT execucao FROM SrhExecucaoCalculoModel execucao ");
		consulta.concatenar(" JOIN execucao.competencia competencia ");
		consulta.concatenar(" WHERE execucao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		// Cancelled calculations are ignored, and only those without a homologation date remain,
		// the ones that block generation.
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND execucao.dtHomologacao IS NULL ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		
		// A LinkedHashSet gives one message per calculation type, in the order the query returns
		// them: three unhomologated executions of two types yield two errors.
		Set<String> tiposPendentes = new LinkedHashSet<String>();
		for (SrhExecucaoCalculoModel execucao : (List<SrhExecucaoCalculoModel>) conexao.buscar(consulta)) {
			// A null type still counts, giving a message with an empty type name.
			tiposPendentes.add(execucao.getTpCalculo() != null ? execucao.getTpCalculo().getDescription() : "");
		}
		for (String tipo : tiposPendentes) {
			esMensagens.adicionarNovoErro("Existe cálculo " + tipo + " não homologado na competência " + mes + "/" + ano + ". Homologue ou cancele o cálculo antes de gerar os eventos periódicos.");
		}
		return esMensagens;
	}

	/**
	 * Every autonomous worker paid by RPA in the competence needs a CPF and an eSocial category,
	 * the demonstratives are identified by them.
	 */
	@SuppressWarnings("unchecked")
	public static EsMensagens validarPendenciasAutonomo(Integer mes, Integer ano, AuxSessionModel auxSession, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoRpaModel.class);
		consulta.concatenar(" SELECT calculoRpa FROM SrhCalculoRpaModel calculoRpa ");
		// The fetch joins load autonomoRpa, autonomo and pessoaFisica with each calculation, so
		// the loop reads them without further queries.
		consulta.concatenar(" JOIN FETCH calculoRpa.autonomoRpa autonomoRpa ");
		consulta.concatenar(" JOIN FETCH autonomoRpa.autonomo autonomo ");
		consulta.concatenar(" JOIN FETCH autonomo.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN calculoRpa.competencia competencia ");
		consulta.concatenar(" WHERE calculoRpa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		
		// Duplicates are dropped: a worker with two RPA calculations in the month, both lacking
		// CPF, gets one message.
		Set<String> mensagens = new LinkedHashSet<String>();
		for (SrhCalculoRpaModel calculoRpa : (List<SrhCalculoRpaModel>) conexao.buscar(consulta)) {
			String autonomo = calculoRpa.getAutonomoRpa().getAutonomo().getMatricula() + " - " + calculoRpa.getAutonomoRpa().getAutonomo().getPessoaFisica().getNome();
			String cpf = calculoRpa.getAutonomoRpa().getAutonomo().getPessoaFisica().getCpf();
			// A CPF of only blanks counts as missing.
			if (cpf == null || cpf.trim().isEmpty()) {
				mensagens.add("Autônomo " + autonomo + " sem CPF cadastrado.");
			}
			// The two checks are independent, so one worker can get both messages.
			if (calculoRpa.getAutonomoRpa().getAutonomo().getCategoriaTrabalhadorTabela1() == null) {
				mensagens.add("Autônomo " + autonomo + " sem categoria do trabalhador do eSocial cadastrada.");
			}
		}
		for (String mensagem : mensagens) {
			esMensagens.adicionarNovoErro(mensagem);
		}
		return esMensagens;
	}

	/**
	 * An error when the competence has no homologated, not cancelled calculation of the type.
	 */
	public static EsMensagens possuiCalculoHomologado(Integer mes, Integer ano, Integer codEntidade, TpCalculoType tpCalculo, Conexao conexao) {
		// Empty when the competence has such a calculation; one error otherwise.
		EsMensagens esMensagens = new EsMensagens();
		
		ConsultaComParametros consulta = new ConsultaComParametros(SrhExecucaoCalculoModel.class);
		consulta.concatenar(" SELECT execucao FROM SrhExecucaoCalculoModel execucao ");
		consulta.concatenar(" JOIN execucao.competencia competencia ");
		consulta.concatenar(" WHERE execucao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND execucao.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		
		// Only existence matters, so the first match is enough; tpCalculo must be non-null for the
		// error message to be built.
		if (conexao.buscarPrimeiroResultado(consulta) == null) {
			esMensagens.adicionarNovoErro("Não existe cálculo " + tpCalculo.getDescription() + " homologado na competência " + mes + "/" + ano + ".");
		}
		return esMensagens;
	}
}
