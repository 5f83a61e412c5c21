/*
 * Reads a numeric configuration value for the required CODCONFCALCULO code, with one query per
 * call that opens and closes its own connection. calcular delegates to buscar and logs what it
 * gets back. A missing configuration stops the calculation with an ExceptionBusiness. A
 * configuration whose value is null yields zero.
 */
package es.solbetra.business.calculo.function.confcalculo.vlconf;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhConfCalculoModel;
import java.math.BigDecimal;

/**
 * Valor da configuração de cálculo de código informado, vigente no último dia da competência do
 * cálculo, lido do cadastro da entidade.
 */
public class SrhVlConfCalculoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlConfCalculo";

	private Parametros parametros;

	public SrhVlConfCalculoFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		Integer codigo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODCONFCALCULO).getAsInteger();
		bigDecimal = buscar(codigo);
		rc.append("Configuração " + codigo + ": " + bigDecimal);
		return bigDecimal;
	}

	private BigDecimal buscar(Integer codigo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfCalculoModel.class);
		consulta.concatenar(" SELECT conf FROM SrhConfCalculoModel conf ");
		consulta.concatenar(" JOIN conf.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND conf.codigo = :codigo ");
		consulta.concatenar(" AND conf.dtVigencia <= :data ");
		// Newest-first ordering makes the first result the most recent entry in force on or before
		// the date. Among several qualifying entries, the latest wins.
		consulta.concatenar(" ORDER BY conf.dtVigencia DESC ");
		consulta.adicionarParametro("codEntidade", getContexto().getCodEntidade());
		consulta.adicionarParametro("codigo", codigo);
		// The comparison uses the competência's last day as adjusted by
		// TreatDate.ajustaHoraPara23e59, so entries carrying a time on that day are not cut off by
		// the time component.
		consulta.adicionarParametro("data", TreatDate.ajustaHoraPara23e59(getContexto().getCompetenciaCalculo().getUltimoDia()));
		SrhConfCalculoModel conf;
		// try-with-resources closes the connection even when the query throws.
		try (Conexao conexao = new Conexao()) {
			conf = conexao.buscarPrimeiroResultado(consulta);
		}
		if (conf == null) {
			throw new ExceptionBusiness("Configuração de cálculo de código " + codigo + " não cadastrada na competência.");
		}
		// A stored null value becomes zero rather than propagating null into the calculation.
		return conf.getValor() == null ? BigDecimal.ZERO : conf.getValor();
	}
}
