/*
 * Turns the CPF parameter into a person code. It first scans the natural persons loaded in the
 * context and runs a database query only when the scan finds no match. The code, or zero, is
 * logged and returned.
 */
package es.solbetra.business.calculo.function.pessoa.pessoafisica;

import es.brucutu.utils.TrataNumero;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.math.BigDecimal;

/**
 * Código da pessoa física com o CPF informado: entre as pessoas carregadas para o cálculo e, sem
 * ela, no cadastro; zero quando não existe.
 */
public class SrhCodPessoaFisicaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CodPessoaFisica";

	private Parametros parametros;

	public SrhCodPessoaFisicaFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// Only the digits are kept, so a formatted CPF parameter and an unformatted one give the
		// same key.
		String cpf = TrataNumero.soNumero(parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CPF).getAsString());
		Integer codPessoa = null;
		for (SrhPessoaFisicaModel pessoaFisica : getContexto().getPessoasFisicas().getAll()) {
			// The stored CPF is also reduced to digits before comparing. The first person that
			// matches wins, and persons without a CPF are skipped.
			if (pessoaFisica.getCpf() != null && cpf.equals(TrataNumero.soNumero(pessoaFisica.getCpf()))) {
				codPessoa = pessoaFisica.getCodPessoa();
				break;
			}
		}
		if (codPessoa == null) {
			// Reached only when no loaded person matched, so the database is queried at most once
			// per call.
			codPessoa = buscarCodPessoa(cpf);
		}
		// A null code from both lookups becomes zero instead of an error.
		bigDecimal = codPessoa == null ? BigDecimal.ZERO : new BigDecimal(codPessoa);
		rc.append("CPF " + cpf + ": pessoa " + bigDecimal);
		return bigDecimal;
	}

	private Integer buscarCodPessoa(String cpf) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFisicaModel.class);
		consulta.concatenar(" SELECT pessoa.codPessoa FROM SrhPessoaFisicaModel pessoa ");
		consulta.concatenar(" WHERE pessoa.cpf = :cpf ");
		consulta.adicionarParametro("cpf", cpf);
		// try-with-resources closes the connection even when the query throws.
		try (Conexao conexao = new Conexao()) {
			// The first result is returned as-is, and a null result reaches calcular as a null
			// code.
			return conexao.buscarPrimeiroResultado(consulta);
		}
	}
}
