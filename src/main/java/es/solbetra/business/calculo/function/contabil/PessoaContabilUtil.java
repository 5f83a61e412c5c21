package es.solbetra.business.calculo.function.contabil;

import es.brucutu.utils.TrataNumero;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import java.math.BigDecimal;

/**
 * Pessoas jurídicas das funções de apuração contábil (entidade, instituto de previdência, banco,
 * representante bancário): o código da pessoa, que também vai para o item do cálculo.
 */
public final class PessoaContabilUtil {

	/**
	 * Static helpers only; the class is never instantiated.
	 */
	private PessoaContabilUtil() {
	}

	/**
	 * Código da pessoa jurídica de CNPJ informado, entre as carregadas para o cálculo ou no cadastro.
	 */
	public static Integer codPessoaPorCnpj(Contexto contexto, String cnpj) {
		// A null or blank CNPJ gives a null code, which resultado turns into zero with "Pessoa não
		// encontrada".
		if (cnpj == null || cnpj.trim().isEmpty()) {
			return null;
		}
		// Matching uses digits only, so formatted and unformatted CNPJs of the same number are
		// equal.
		String numero = TrataNumero.soNumero(cnpj);
		for (SrhPessoaJuridicaModel pessoaJuridica : contexto.getPessoasJuridicas().getAll()) {
			if (pessoaJuridica.getCnpj() != null && numero.equals(TrataNumero.soNumero(pessoaJuridica.getCnpj()))) {
				return pessoaJuridica.getCodPessoa();
			}
		}
		// The register is queried only when no legal person loaded for the calculation matches;
		// try-with-resources closes the connection.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaJuridicaModel.class);
		consulta.concatenar(" SELECT pessoa.codPessoa FROM SrhPessoaJuridicaModel pessoa ");
		consulta.concatenar(" WHERE pessoa.cnpj = :cnpj ");
		consulta.adicionarParametro("cnpj", numero);
		try (Conexao conexao = new Conexao()) {
			return conexao.buscarPrimeiroResultado(consulta);
		}
	}

	public static Integer codPessoaEntidade(Contexto contexto, EntidadeModel entidade) {
		return entidade == null ? null : codPessoaPorCnpj(contexto, entidade.getCnpj());
	}

	public static Integer codPessoaPrevidencia(SrhPrevidenciaModel previdencia) {
		return previdencia == null || previdencia.getPessoaJuridica() == null ? null : previdencia.getPessoaJuridica().getCodPessoa();
	}

	/**
	 * O código como valor da função e a pessoa para o item do cálculo.
	 */
	public static BigDecimal resultado(SrhAbstractFunction function, Integer codPessoa) {
		// A null code gives zero and leaves the function's person unset.
		if (codPessoa == null) {
			function.getRc().append("Pessoa não encontrada");
			return BigDecimal.ZERO;
		}
		PessoaModel pessoa = new PessoaModel();
		pessoa.setCodPessoa(codPessoa);
		function.setPessoa(pessoa);
		function.getRc().append("Pessoa: " + codPessoa);
		// The value is the code itself: code 1234 gives 1234.
		return new BigDecimal(codPessoa);
	}
}
