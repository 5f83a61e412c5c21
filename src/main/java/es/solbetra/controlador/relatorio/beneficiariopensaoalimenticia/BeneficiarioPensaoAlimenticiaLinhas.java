/*
 * Builds the rows shared by the CSV and PDF writers. montar picks the verbas, runs one query for
 * positive calculation items of the entity and competência, and turns each item into a String
 * array aligned with CABECALHO. linha matches the CPF stored on the item against the servidor's
 * pension beneficiaries through localizarBeneficiario, filling parentage, creditor and payment
 * columns or leaving them blank. Both empty cases end in InconsistenciasException, so callers
 * never receive an empty list.
 */
package es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia;

import es.brucutu.utils.TrataNumero;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.relatorio.beneficiariopensaoalimenticiareport.BeneficiarioPensaoAlimenticiaReportBO;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Linhas do relatório de beneficiários de pensão alimentícia da competência: um item de cálculo
 * homologado (não cancelado) de verba de pensão com valor, com o servidor, o beneficiário (pelo CPF
 * que o cálculo grava como referência) e os dados de pagamento do beneficiário.
 */
class BeneficiarioPensaoAlimenticiaLinhas {

	/**
	 * Column order here must match the indexes linha fills, and its length sizes each row and the
	 * PDF table.
	 */
	static final String[] CABECALHO = { "Matrícula", "Servidor", "Verba", "Cálculo", "CPF Beneficiário", "Beneficiário", "Parentesco", "Credor", "Forma Pagamento", "Banco",
			"Agência", "Conta", "Valor" };

	private BeneficiarioPensaoAlimenticiaLinhas() {
	}

	@SuppressWarnings("unchecked")
	static List<String[]> montar(AuxSessionModel auxSession, BeneficiarioPensaoAlimenticiaFiltroModelView filtro) {
		List<String[]> linhas = new ArrayList<String[]>();
		// The connection closes when the block ends, after every row has been built from the
		// loaded items.
		try (Conexao conexao = new Conexao(auxSession)) {
			List<SrhVerbaModel> verbas = filtro.getVerbasSelecionadas();
			// No selection means every pension verba the BO finds for the competência.
			if (verbas == null || verbas.isEmpty()) {
				verbas = new BeneficiarioPensaoAlimenticiaReportBO(conexao, auxSession).obterVerbasPensaoAlimenticia(filtro.getCompetencia());
			}
			// Stops early when the competência has no pension verbas at all, before querying
			// items.
			if (verbas.isEmpty()) {
				throw new InconsistenciasException("Não há verbas de pensão alimentícia calculadas na competência " + filtro.getCompetencia().porExtenso());
			}
			List<Integer> idsVerba = new ArrayList<Integer>();
			for (SrhVerbaModel verba : verbas) {
				idsVerba.add(verba.getIdVerba());
			}
			ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
			consulta.concatenar(" SELECT item FROM SrhItemCalculoModel item ");
			// Fetch joins load verba, calculation, public and physical person with each item,
			// which linha reads for every row.
			consulta.concatenar(" JOIN FETCH item.verba verba ");
			consulta.concatenar(" JOIN FETCH item.calculo calculo ");
			consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
			consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
			consulta.concatenar(" JOIN calculo.execucao execucao ");
			consulta.concatenar(" JOIN calculo.competencia competencia ");
			consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
			consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
			// Excludes items of cancelled executions, provisão calculations and zero or negative
			// values.
			consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
			consulta.concatenar(" AND calculo.tpCalculo <> :provisao ");
			consulta.concatenar(" AND verba.idVerba IN (:idsVerba) ");
			consulta.concatenar(" AND item.valor > 0 ");
			// Ordered by matricula, then verba number, so a servidor's rows stay together.
			consulta.concatenar(" ORDER BY pessoaPublica.matricula, verba.nrVerba ");
			consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
			consulta.adicionarParametro("mes", filtro.getCompetencia().getMes());
			consulta.adicionarParametro("ano", filtro.getCompetencia().getAno());
			consulta.adicionarParametro("provisao", TpCalculoType.PROVISAO);
			consulta.adicionarParametro("idsVerba", idsVerba);
			for (SrhItemCalculoModel item : (List<SrhItemCalculoModel>) conexao.buscar(consulta)) {
				linhas.add(linha(item));
			}
		}
		// Also fails when verbas exist but no item has a positive value.
		if (linhas.isEmpty()) {
			throw new InconsistenciasException("Não há valores de pensão alimentícia calculados na competência " + filtro.getCompetencia().porExtenso());
		}
		return linhas;
	}

	private static String[] linha(SrhItemCalculoModel item) {
		SrhPessoaPublicaModel servidor = item.getCalculo().getPessoaPublica();
		// The CPF comes from the item's resolved reference, passed through TrataNumero.soNumero
		// like the beneficiary CPFs in localizarBeneficiario so both sides compare in one form; a
		// null reference leaves it empty and no beneficiary is matched.
		String cpfBeneficiario = item.getReferenciaResolvida() == null ? "" : TrataNumero.soNumero(item.getReferenciaResolvida());
		SrhBeneficiarioPensaoAlimenticiaModel beneficiario = localizarBeneficiario(servidor.getPessoaFisica(), cpfBeneficiario);
		String[] linha = new String[CABECALHO.length];
		linha[0] = String.valueOf(servidor.getMatricula());
		linha[1] = servidor.getPessoaFisica().getNome();
		linha[2] = item.getVerba().getNrVerba() + " - " + item.getVerba().getNmVerba();
		linha[3] = item.getCalculo().getTpCalculo() == null ? "" : item.getCalculo().getTpCalculo().getDescription();
		linha[4] = cpfBeneficiario;
		// Without a matched beneficiary, the name falls back to the item's own person, else empty.
		linha[5] = beneficiario != null && beneficiario.getPessoa() != null ? beneficiario.getPessoa().getNome() : (item.getPessoa() == null ? "" : item.getPessoa().getNome());
		linha[6] = beneficiario != null && beneficiario.getTpGrauParentesco() != null ? beneficiario.getTpGrauParentesco().getDescription() : "";
		linha[7] = beneficiario != null && beneficiario.getCredor() != null ? beneficiario.getCredor().getNome() : "";
		linha[8] = beneficiario != null && beneficiario.getTpFormaPagamento() != null ? beneficiario.getTpFormaPagamento().getDescription() : "";
		// Bank and agency are filled only when both the agency and its key exist.
		if (beneficiario != null && beneficiario.getAgencia() != null && beneficiario.getAgencia().getPk() != null) {
			linha[9] = String.valueOf(beneficiario.getAgencia().getPk().getCodBanco());
			linha[10] = String.valueOf(beneficiario.getAgencia().getPk().getCodAgencia());
		} else {
			linha[9] = "";
			linha[10] = "";
		}
		// Account number with a hyphen and digit when the digit is set, e.g. 12345 and 6 give
		// "12345-6".
		linha[11] = beneficiario == null || beneficiario.getNrContaBancaria() == null ? ""
				: beneficiario.getNrContaBancaria() + (beneficiario.getNrContaBancariaDigito() == null ? "" : "-" + beneficiario.getNrContaBancariaDigito());
		// A null value shows as 0,00; values round half up to two places with a decimal comma and
		// no thousands separator, e.g. 1234.565 gives "1234,57".
		linha[12] = (item.getValor() == null ? BigDecimal.ZERO : item.getValor()).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().replace('.', ',');
		return linha;
	}

	private static SrhBeneficiarioPensaoAlimenticiaModel localizarBeneficiario(SrhPessoaFisicaModel servidor, String cpf) {
		// Null when the servidor has no beneficiary list or the CPF is empty.
		if (servidor.getBeneficiariosPensaoAlimenticia() == null || cpf.isEmpty()) {
			return null;
		}
		for (SrhBeneficiarioPensaoAlimenticiaModel beneficiario : servidor.getBeneficiariosPensaoAlimenticia()) {
			// The first beneficiary whose normalized CPF equals the item's wins; later duplicates
			// are ignored.
			if (beneficiario.getPessoa() != null && beneficiario.getPessoa().getCpf() != null && cpf.equals(TrataNumero.soNumero(beneficiario.getPessoa().getCpf()))) {
				return beneficiario;
			}
		}
		return null;
	}
}
