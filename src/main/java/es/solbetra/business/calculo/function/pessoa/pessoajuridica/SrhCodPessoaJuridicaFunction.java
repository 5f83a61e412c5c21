package es.solbetra.business.calculo.function.pessoa.pessoajuridica;

import es.brucutu.utils.TrataNumero;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import java.math.BigDecimal;

/**
 * Código da pessoa jurídica com o CNPJ informado: entre as pessoas carregadas para o cálculo e,
 * sem ela, no cadastro; zero quando não existe.
 */
public class SrhCodPessoaJuridicaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CodPessoaJuridica";

	private Parametros parametros;

	public SrhCodPessoaJuridicaFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		String cnpj = TrataNumero.soNumero(parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CNPJ).getAsString());
		Integer codPessoa = null;
		for (SrhPessoaJuridicaModel pessoaJuridica : getContexto().getPessoasJuridicas().getAll()) {
			if (pessoaJuridica.getCnpj() != null && cnpj.equals(TrataNumero.soNumero(pessoaJuridica.getCnpj()))) {
				codPessoa = pessoaJuridica.getCodPessoa();
				break;
			}
		}
		if (codPessoa == null) {
			codPessoa = buscarCodPessoa(cnpj);
		}
		bigDecimal = codPessoa == null ? BigDecimal.ZERO : new BigDecimal(codPessoa);
		rc.append("CNPJ " + cnpj + ": pessoa " + bigDecimal);
		return bigDecimal;
	}

	private Integer buscarCodPessoa(String cnpj) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaJuridicaModel.class);
		consulta.concatenar(" SELECT pessoa.codPessoa FROM SrhPessoaJuridicaModel pessoa ");
		consulta.concatenar(" WHERE pessoa.cnpj = :cnpj ");
		consulta.adicionarParametro("cnpj", cnpj);
		try (Conexao conexao = new Conexao()) {
			return conexao.buscarPrimeiroResultado(consulta);
		}
	}
}
