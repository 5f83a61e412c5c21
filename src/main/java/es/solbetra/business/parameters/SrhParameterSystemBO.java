package es.solbetra.business.parameters;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;
import es.solbetra.types.TpSimNaoType;

/**
 * The system parameters of the session's entity (one SRH_PARAMETRO row per entity).
 */
public class SrhParameterSystemBO {

	private DaoBase dao;

	public SrhParameterSystemBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Each call runs the query again. Every method below calls it once.
	 */
	public SrhParametroModel carregarParametros() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhParametroModel.class);
		consulta.concatenar(" SELECT parametro FROM SrhParametroModel parametro ");
		consulta.concatenar(" JOIN parametro.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Ordered by id, so if the entity has more than one row, the one with the lowest id is
		// always read.
		consulta.concatenar(" ORDER BY parametro.idParametro ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * An error when the parameters block the execution of calculations.
	 */
	public EsMensagens obterValidacaoDeBloqueioDeExecucaoCalculo() {
		EsMensagens esMensagens = new EsMensagens();
		SrhParametroModel parametro = carregarParametros();
		// A missing parameter row means no block. Only SIM blocks; any other value, or null, lets
		// the calculation run.
		if (parametro != null && TpSimNaoType.SIM.equals(parametro.getBloquearExecucaoCalculo())) {
			esMensagens.adicionarNovoErro("A execução de cálculo está bloqueada nos parâmetros do sistema.");
		}
		return esMensagens;
	}

	public TpConfiguracaoNumeroMatriculaAutoIncrementoType getParametroNumeroMatriculaAutoIncremento() {
		SrhParametroModel parametro = carregarParametros();
		// Null both when the entity has no parameter row and when the setting itself is empty.
		return parametro == null ? null : parametro.getConfiguracaoNumeroMatriculaAutoIncremento();
	}

	/**
	 * Whether the calculation screens check, when they open, that a calculation can run.
	 */
	public boolean isValidarAberturaTelaExecucaoCalculo() {
		SrhParametroModel parametro = carregarParametros();
		// False without a parameter row, so the check is off unless it is configured.
		return parametro != null && TpSimNaoType.SIM.equals(parametro.getValidarAberturaTelaExecucaoCalculo());
	}

	/**
	 * The folder where the tasks write their files.
	 */
	public String pastaDeTrabalho() {
		SrhParametroModel parametro = carregarParametros();
		return parametro == null ? null : parametro.getPastaTrabalho();
	}
}
