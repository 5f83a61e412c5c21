package es.solbetra.servicos.impostorenda;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import java.util.Calendar;

public class SrhBuscarImpostoRendaPessoaFisicaServico {

	private final Conexao conexao;

	public SrhBuscarImpostoRendaPessoaFisicaServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * A tabela do imposto de renda da entidade em vigor no mês: a de vigência mais recente que
	 * começa até o último dia dele; null quando não há.
	 */
	public SrhImpostoRendaPfModel obterTabelaImpostoRendaPorVigencia(Integer codEntidade, Integer ano, int mes) {
		// The calendar is cleared so the bound falls at midnight with no leftover time or fields.
		// mes runs from 1 to 12: ano A with mes 12 gives 1 January of A+1. The strict < then still
		// takes a table starting late on the last day of the month.
		Calendar primeiroDiaDoMesSeguinte = Calendar.getInstance();
		primeiroDiaDoMesSeguinte.clear();
		primeiroDiaDoMesSeguinte.set(ano, mes - 1, 1);
		primeiroDiaDoMesSeguinte.add(Calendar.MONTH, 1);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhImpostoRendaPfModel.class);
		consulta.concatenar(" SELECT impostoRendaPf FROM SrhImpostoRendaPfModel impostoRendaPf ");
		consulta.concatenar(" WHERE impostoRendaPf.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND impostoRendaPf.dtVigenciaImpostoRendaPF < :primeiroDiaDoMesSeguinte ");
		consulta.concatenar(" ORDER BY impostoRendaPf.dtVigenciaImpostoRendaPF DESC ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("primeiroDiaDoMesSeguinte", primeiroDiaDoMesSeguinte.getTime());
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
