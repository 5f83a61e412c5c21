/*
 * Finds natural persons by code or by CPF, and counts those whose income-tax dependants were
 * counted in calculations. Each query is assembled in a ConsultaComParametros, with its named
 * parameters bound next to the text, and run through the shared Conexao. The counting query also
 * reads the entity code from the Conexao session when one is set.
 */
package es.solbetra.servicos.pessoafisica;

import es.brucutu.utils.TrataNumero;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.funcao.TpCategoriaFuncaoType;
import es.solbetra.types.funcao.TpFunctionIrrfType;
import java.math.BigDecimal;

public class SrhBuscarSrhPessoaFisicaServico {

	private final Conexao conexao;

	public SrhBuscarSrhPessoaFisicaServico(Conexao conexao) {
		this.conexao = conexao;
	}

	public SrhPessoaFisicaModel getPessoaFisicaByCodigo(Integer codPessoa) {
		return conexao.buscar(SrhPessoaFisicaModel.class, codPessoa);
	}

	/**
	 * A pessoa física com o CPF (comparado só pelos dígitos), ou null.
	 */
	public SrhPessoaFisicaModel getPessoaFisicaByCpf(String cpf) {
		// Keeps only the digits, so a formatted CPF matches the digits-only stored value. An input
		// with no digits returns null without querying.
		String digitos = TrataNumero.soNumero(cpf);
		if (digitos == null || digitos.isEmpty()) {
			return null;
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFisicaModel.class);
		consulta.concatenar(" SELECT pessoaFisica FROM SrhPessoaFisicaModel pessoaFisica ");
		consulta.concatenar(" WHERE pessoaFisica.cpf = :cpf ");
		// Ordering by codPessoa makes the lowest code win when the same CPF is stored on more than
		// one person.
		consulta.concatenar(" ORDER BY pessoaFisica.codPessoa ");
		consulta.adicionarParametro("cpf", digitos);
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Quantas pessoas físicas com matrícula na entidade da sessão tiveram dependentes de IRRF
	 * contados em algum cálculo não cancelado (função NrDependentesIRRF com valor maior que zero).
	 */
	public Integer getPessoaFisicaComDependeteIR() {
		// The result class is Number, so the count can be read without assuming a concrete numeric
		// type; it is narrowed to int at the end.
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		// COUNT(DISTINCT codPessoa) counts a person once, however many of their matriculations,
		// calculations or items qualify. For example, two matriculations of one person, each with
		// dependants, add 1.
		consulta.concatenar(" SELECT COUNT(DISTINCT pessoaFisica.codPessoa) FROM SrhItemFuncaoCalculoModel itemFuncao ");
		consulta.concatenar(" JOIN itemFuncao.itemCalculo item ");
		consulta.concatenar(" JOIN item.calculo calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE itemFuncao.codFuncao = :codFuncao ");
		consulta.concatenar(" AND itemFuncao.categoriaFuncao = :categoriaFuncao ");
		consulta.concatenar(" AND itemFuncao.valor > :zero ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("codFuncao", TpFunctionIrrfType.NRDEPENDENTESIRRF.getValue());
		consulta.adicionarParametro("categoriaFuncao", TpCategoriaFuncaoType.IRRF);
		consulta.adicionarParametro("zero", BigDecimal.ZERO);
		// The entity filter is appended only when a session with an entity code exists; without
		// one, the count spans every entity.
		if (conexao.getSessao() != null && conexao.getSessao().getCodEntidade() != null) {
			consulta.concatenar(" AND pessoaPublica.entidade.codEntidade = :codEntidade ");
			consulta.adicionarParametro("codEntidade", conexao.getSessao().getCodEntidade());
		}
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		// A null count is reported as 0.
		return quantidade == null ? 0 : quantidade.intValue();
	}
}
