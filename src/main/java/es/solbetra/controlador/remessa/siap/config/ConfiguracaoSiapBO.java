/*
 * Looks up the SIAP configuration of a calculation type for the entity in the DAO's session and
 * returns its responsible person.
 */
package es.solbetra.controlador.remessa.siap.config;

import es.dao.ConsultaComParametros;
import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhConfiguracaoSiapModel;
import es.solbetra.types.TpCalculoType;

/**
 * Configuração do SIAP da entidade logada.
 */
public class ConfiguracaoSiapBO {

	private CalculoDAO dao;

	public ConfiguracaoSiapBO(CalculoDAO calculoDAO) {
		this.dao = calculoDAO;
	}

	/**
	 * Pessoa responsável configurada para o tipo de cálculo; null quando não há configuração.
	 */
	public PessoaFisicaModel pegarResponsavelPorTipoCalculo(TpCalculoType tpCalculo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfiguracaoSiapModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhConfiguracaoSiapModel configuracao ");
		consulta.concatenar(" JOIN configuracao.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.tpCalculo = :tpCalculo ");
		// The entity comes from the DAO's session rather than from a parameter, so the answer
		// depends on the logged-in entity.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpCalculo", tpCalculo);
		// When several configurations match, only the first result is used; the query has no ORDER
		// BY, so which one comes first is not fixed.
		SrhConfiguracaoSiapModel configuracao = dao.buscarPrimeiroResultado(consulta);
		return configuracao == null ? null : configuracao.getPessoaResponsavel();
	}
}
